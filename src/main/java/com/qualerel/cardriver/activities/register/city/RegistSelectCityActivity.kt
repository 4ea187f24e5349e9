/*
 * Lets the driver pick a start or end city from an alphabetised, searchable list loaded from the
 * server. onCreate reads the intent extras, fires the async request handled by LineCitiesCallback,
 * and wires the search box, the clear icon and the local-city shortcut. The chosen city is posted
 * on RxBus with its letter field set to "startCity" or "endCity", and the activity then finishes.
 * cityList, currCityName, localCityFound and localBean are shared with the callback and the text
 * watcher, which read and change them directly.
 */
package com.qualerel.cardriver.activities.register.city

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bankcard.sort.PinyinComparator
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SideBar
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortAdapter
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortHelper
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortModel
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import com.qualerel.cardriver.net.reqbeans.GetLineCitiesReqBean
import com.qualerel.cardriver.push.RxBus
import net.rentarex.RequestAdapter
import net.rentarex.RequestFactory
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.ArrayList
import java.util.Locale

class RegistSelectCityActivity : BaseActivity(), SortAdapter.OnItemClickListener {

    /**
     * Floating letter label, also written by CityTextWatcher.
     */
    lateinit var tvTinLetter: TextView
    /**
     * Set only by LineCitiesCallback when a local match is found.
     */
    lateinit var localBean: SortModel
    /**
     * 1 means picking a start city and any other value means an end city, while -1 means the extra
     * was missing.
     */
    var cityListType: Int = -1
        private set
    var currCityName: String = ""
    var localCityFound = false
    private var queryCityId: Int = -1

    private val sortHelper = SortHelper()
    /**
     * Filled by LineCitiesCallback and reordered in place by filterCities.
     */
    val cityList: MutableList<SortModel> = ArrayList()
    private val httpApi = HttpApi()

    private lateinit var llytTin: LinearLayout
    private lateinit var rvList: RecyclerView
    private lateinit var sideBar: SideBar


    /****************************************** 业务方法 BEG ******************************************/
    /**
     * 请求获取线上城市列表
     */
    private fun requestLineCities(bean: GetLineCitiesReqBean) {
        showLoading(true)

        // The request is asynchronous, so results arrive later through LineCitiesCallback, which
        // also turns the loading indicator off.
        val httpRqs = RequestAdapter(ApiAction.GET_LINE_CITIES)
        val netRequest = RequestFactory.create(httpRqs, bean)
        httpApi.request(netRequest, LineCitiesCallback(this))
    }
    /****************************************** 业务方法 END ******************************************/

    /****************************************** View 创建  BEG ****************************************/
    /**
     * 获取过滤后的城市
     */
    fun filterCities(keyword: String): List<SortModel> {
        // An empty keyword returns an empty list without touching cityList.
        val cities: MutableList<SortModel> = ArrayList()
        if (keyword.isNotEmpty()) {
            cityList.forEach {
                // The Chinese name is turned into joined pinyin with no separator, which the match
                // below uses.
                val pinyin = Pinyin.toPinyin(it.content, "")
                // Example: a letter "3" becomes "☆", "a" or "·" becomes "#", and "B" stays "B".
                var letter: String = it.letter
                // 数字归入☆，其他非大写字母归入#
                if (Regex("[0-9]").matches(letter)) letter = "☆"
                else if (!Regex("[A-Z]").matches(letter)) letter = "#"
                it.pinyin = pinyin
                it.letter = letter
                // The selection flag on every city is cleared on each search.
                it.selected = false
            }
            // This sorts the shared list itself, so later full-list displays keep this order.
            cityList.sortWith(PinyinComparator())

            cityList.forEach {
                // A city matches if its name contains the keyword or its pinyin contains it
                // case-insensitively, for example the keyword "hang" matches the pinyin
                // "HANGZHOU".
                if(!it.content.contains(keyword)
                        && !it.pinyin.uppercase(Locale.getDefault()).contains(keyword.uppercase(Locale.getDefault()))) return@forEach

                LogUtils.d("content:" + it.content + " pinyin:" + it.pinyin)
                cities.add(it)
            }
        }
        return cities
    }

    /**
     * 显示城市列表
     */
    fun showCities(list: List<SortModel>) {
        // Each call builds a new adapter and side-bar letter set from the given list.
        setupList(llytTin, tvTinLetter, rvList, sideBar, list, sortHelper)
    }/**
     * 初始化列表
     */
    private fun setupList(tinLayout: LinearLayout, tinLetterView: TextView, listView: RecyclerView, sideBar: SideBar, list: List<SortModel>, sortHelper: SortHelper) {
        listView.layoutManager = LinearLayoutManager(activity2)
        listView.adapter = SortAdapter(activity2, list, 2131492929, this)
        // 滚动时更新悬浮的字母栏
        listView.addOnScrollListener(RecyclerScrollListener(sortHelper, tinLayout, tinLetterView))
        sideBar.setType(1)
        // The side bar only offers letters present in the list being shown.
        sideBar.setLetters(sortHelper.getLetters(list))
        // Tapping a side-bar letter scrolls this RecyclerView through SortHelper.scrollToLetter.
        sideBar.setOnLetterChangedListener(SideBarListener(sortHelper, listView))
    }/**
     * 选中列表项回调
     */
    override fun onItemClick(city: SortModel?) {
        city ?: return

        // The letter field is overwritten with a tag so that RxBus subscribers can tell a start
        // pick from an end pick.
        if (cityListType == 1) city.letter = "startCity"
        else city.letter = "endCity"
        RxBus.getInstance().post(city)
        finish()

    }
    /****************************************** View 创建  END ****************************************/

    /****************************************** 基类方法 BEG ******************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views looked up below must exist in this layout, or the lateinit fields stay unset
        // and later access throws.
        setContentView(2131492919)

        llytTin = findViewById(R.id.llyt_tin)
        tvTinLetter = findViewById(R.id.tv_tin_letter)
        rvList = findViewById(R.id.rv_list)
        sideBar = findViewById(R.id.sb_sidebar)

        intent ?: finish()
        cityListType = intent.getIntExtra("city_list_type", -1)
        queryCityId = intent.getIntExtra("query_city_id", -1)
        // The !! throws if the curr_city_name extra is absent.
        currCityName = intent.getStringExtra("curr_city_name")!!
        if (cityListType == -1) finish()
        val req = GetLineCitiesReqBean()
        // The cityId is set only when a query_city_id extra was given.
        if (queryCityId != -1) req.cityId = queryCityId.toLong()
        requestLineCities(req)

        if (cityListType == 1) {
            findViewById<TextView>(R.id.tv_center_title).text = "选择起点城市"
        } else {
            findViewById<TextView>(R.id.tv_center_title).text = "选择终点城市"
        }
        // The name_local_city view is made visible only after a local match sets localBean, so
        // normal taps reach it initialised.
        findViewById<ImageView>(R.id.iv_back_center_title).onClick { onBackPressed() }
        findViewById<TextView>(R.id.name_local_city).onClick {
            if (localBean != null) {
                if (cityListType == 1) {
                    localBean!!.letter = "startCity"
                } else {
                    localBean!!.letter = "endCity"
                }
                RxBus.getInstance().post(localBean!!)
                finish()
            }

        }
        findViewById<EditText>(R.id.edit_local_city).addTextChangedListener(CityTextWatcher(this@RegistSelectCityActivity))
        findViewById<ImageView>(R.id.clear_search_img).onClick {

            // Setting the text to null triggers CityTextWatcher, which restores the full list.
            findViewById<EditText>(R.id.edit_local_city).text = null
        }
        // This first draw uses the still-empty cityList, and LineCitiesCallback redraws once data
        // arrives.
        showCities(cityList)
    }
    /****************************************** 基类方法 END ******************************************/

}
