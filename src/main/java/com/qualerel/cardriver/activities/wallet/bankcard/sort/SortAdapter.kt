/*
 * Binds a letter-sorted list to a RecyclerView, showing each entry's name and its letter only on
 * the first row of a letter group; tapping a row passes its entry to the listener.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.sort

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.R

/**
 * Letter-grouped list: the letter shows above the first entry of each group; a click reports the
 * entry.
 */
class SortAdapter(
    private val context: Context,
    private val list: List<SortModel>,
    private val layout: Int,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<SortAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(city: SortModel?)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val letterView: TextView = view.findViewById(R.id.tv_letter)
        val nameView: TextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(layout, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // Relies on the list being sorted by letter, or one letter can head several groups;
        // position 0 always shows its letter.
        val first = position == 0 || list[position - 1].letter != item.letter
        holder.letterView.visibility = if (first) View.VISIBLE else View.GONE
        holder.letterView.text = item.letter
        holder.nameView.text = item.content
        // Set again on every bind, so a recycled holder reports the entry it shows now.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }
}
