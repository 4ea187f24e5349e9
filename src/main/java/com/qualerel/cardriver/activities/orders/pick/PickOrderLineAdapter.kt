/*
 * Shows every area as a toggleable row and keeps two selections keyed by lineId: savedSelection
 * holds the confirmed choice, and selectedLines holds edits made while the drawer is open. Each
 * item's selected flag sets its colors, and the name view's tag carries the item so clicks can
 * find it. setLines seeds both maps with in-service areas, and clicks toggle only the edits.
 * getSelectedIdsText commits the edits and returns their IDs, restoreSelection drops uncommitted
 * edits, and clearSelection empties both maps before a reload.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.orders.pick.bean.GetAllLinesResBean

/**
 * 选择 area的适配器
 */
class PickOrderLineAdapter(private val context: Context) : RecyclerView.Adapter<PickOrderLineAdapter.LineViewHolder>(), View.OnClickListener{
    /**
     * Backing list for the rows; adapter positions index straight into it.
     */
    private val lines = mutableListOf<GetAllLinesResBean.Data>()
    //已选中的数据
    private  val savedSelection = mutableMapOf<Int, GetAllLinesResBean.Data>()
    //抽屉中正在编辑的选择
    private val selectedLines = mutableMapOf<Int, GetAllLinesResBean.Data>()

    inner class LineViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_linename)
    }
    //显示全部地区，只将上线地区设置为默认选中
     fun setLines(data: List<GetAllLinesResBean.Data>) {
        lines.clear()
        lines.addAll(data)
        // Areas with isService == 1 start selected and go into both maps, so they count as already
        // confirmed; existing map entries are not cleared here, and a repeated lineId overwrites
        // its entry.
        lines.filter {
            it.isService == 1
        }.forEach {
            it.selected = true
            selectedLines[it.lineId] = it
            savedSelection.put(it.lineId, it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (lines.isNotEmpty()) lines.size else 0
    }
    override fun onClick(v: View?) {
        // Reads the item that onBindViewHolder stored in the name view's tag.
        var data =v?.findViewById<TextView>(R.id.tv_linename)?.tag as GetAllLinesResBean.Data
        // The flag and the selectedLines entry are toggled together, so a selected item is in the
        // map and an unselected one is not; savedSelection stays unchanged until
        // getSelectedIdsText runs.
        data.selected = !data.selected
        if(selectedLines[data.lineId]!=null){
            selectedLines.remove(data.lineId)
        }else{
            selectedLines[data.lineId] = data
        }
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder {
        val itemLayout = LayoutInflater.from(context).inflate(R.layout.layout_line_item, parent, false)
        // The adapter itself handles clicks for every row it creates.
        itemLayout.setOnClickListener(this)
        return LineViewHolder(itemLayout)
    }

    /**
     * 获取 area数量
     */
    fun getLineCount(): Int{
        return lines.size
    }

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        if (lines.isNotEmpty()) {
            val data = lines[position]
            if(data.selected){
                // -0x1 is the ARGB int 0xFFFFFFFF, opaque white, used for the text of selected
                // rows.
                holder.nameView.setTextColor(-0x1)
                holder.nameView.setBackgroundResource(R.drawable.selector_pick_select)
            }else{
                holder.nameView.setTextColor(Color.parseColor("#39394e"))
                holder.nameView.setBackgroundResource(R.drawable.selector_pick_unselect)
            }
            holder.nameView.text = data.lineName
            holder.nameView.tag = data
        }
    }

    /**
     * 以“，”拼接
     * like: "21,45,34"
     */
    fun getSelectedIdsText(): String{
        val builder = StringBuilder()
        // Commits the drawer edits as the confirmed selection, so calling this changes state and
        // is not read-only.
        savedSelection.clear()
        savedSelection.putAll(selectedLines)//保存一份已选数据
        if(selectedLines.isNotEmpty()){
            // Keys follow the map's insertion order. For example, lineIds 21 and 45 build "21,45,"
            // and removing the trailing comma gives "21,45"; with nothing selected the result is
            // the empty string.
            selectedLines.forEach {
                builder.append(it.key)
                builder.append(",")
            }
        }
        return builder.toString().removeSuffix(",")
    }

    /**
     * 调用区域接口之前调用
     * 将[savedSelection]和[selectedLines]清空
     */
    fun clearSelection(){
        // Items' selected flags are not touched here, only the two maps.
        savedSelection.clear()
        selectedLines.clear()
    }

    /**
     * 抽屉关闭时调用，
     * 将[savedSelection]的状态还原给[selectedLines]
     */
    fun restoreSelection(){
        selectedLines.clear()
        selectedLines.putAll(savedSelection)
        lines.forEach {next->
            next.selected = savedSelection[next.lineId]?.run {
                true
            }?:false
        }
        notifyDataSetChanged()
    }
}
