/*
 * Lets the user pick the bank where a card was opened. loadBankCards asks the server for the list,
 * and updateList rebuilds the RecyclerView, the sticky letter header and the side bar for any list
 * given to it. Typing in the search box swaps in a filtered list. The title and the choice reach
 * the host as key/value strings through SelectBankCardBelongFragmentListener. So onAttach must set
 * the listener before onCreateView runs, and onCreateView must bind the views before updateList is
 * called.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.promeg.pinyinhelper.Pinyin
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.BaseFragment
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bankcard.sort.BankCardAdapter
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SideBar
import com.qualerel.cardriver.activities.wallet.bankcard.sort.PinyinComparator
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortHelper
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortModel
import com.qualerel.cardriver.activities.wallet.bean.BankCardOpenListReqBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import net.rentarex.RequestAdapter
import net.rentarex.RequestFactory
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.ArrayList
import java.util.Collections

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [SelectBankCardBelongFragment.SelectBankCardBelongFragmentListener] interface
 * to handle interaction events.
 * Use the [SelectBankCardBelongFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class SelectBankCardBelongFragment : BaseFragment(), BankCardAdapter.OnItemSelectedListener {
    /**
     * Null outside attach; notifyParam drops messages while it is null.
     */
    private var listener: SelectBankCardBelongFragmentListener? = null
    /**
     * Read once when the instance is created and sent with every list request.
     */
    private var userName: String = SPUtils.getInstance().getString("userName")
    private var driverId = SPUtils.getInstance().getLong("driverId").toString()
    private val httpApi = HttpApi()
    /**
     * Bound in onCreateView; calling updateList before that throws.
     */
    private lateinit var llytTin: LinearLayout
    lateinit var tinLetterView: TextView
    private lateinit var rvList: RecyclerView
    private lateinit var sideBar: SideBar
    /**
     * The full bank list. Search results are subsets of it, and filterBankCardsFor rewrites and
     * reorders its entries in place.
     */
    val bankCards: MutableList<SortModel> = ArrayList()
    /**
     * The same helper object is passed to the scroll listener, the side bar listener and
     * buildIndex.
     */
    private val sortHelper = SortHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val ret = inflater.inflate(R.layout.fragment_select_bank_card_belong, container, false)
        // The listener is already set by onAttach at this point.
        notifyParam("titleName", "选择银行卡开户行")
        llytTin = ret.findViewById(R.id.llyt_tin)
        tinLetterView = ret.findViewById(R.id.tv_tin_letter)
        rvList = ret.findViewById(R.id.rv_list)
        sideBar = ret.findViewById(R.id.sb_sidebar)
        val btnClearSearch = ret.findViewById<ImageView>(R.id.btnClearSearch)
        val edtSearchBank = ret.findViewById<EditText>(R.id.edtSearchBank)
        // setText fires the watcher below, which also hides this button and reloads the full list.
        btnClearSearch.onClick {
            edtSearchBank.setText("")
            updateList(bankCards)
        }
        edtSearchBank.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Empty text restores the full list. Otherwise a non-empty match list replaces the
            // shown one. With no match the previous list stays visible, e.g. typing "zz" after
            // "gong" keeps the "gong" results.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s?.toString() ?: ""
                if (str.isEmpty()) {
                    btnClearSearch.visibility = View.GONE
                    updateList(bankCards)
                } else {
                    val list = filterBankCardsFor(str)
                    if (list.isNotEmpty()) updateList(list)
                    btnClearSearch.visibility = View.VISIBLE
                }
            }

        })

        // Wires the adapter, header and side bar for the current contents before the request
        // returns.
        updateList(bankCards)

        loadBankCards()

        return ret
    }

    companion object SelectBankCardBelongFragmentFactory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment SelectBankCardBelongFragment.
         */
        fun newInstance(bundle: Bundle) =
            SelectBankCardBelongFragment().apply {
                arguments = bundle
            }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Returns an empty list for an empty query. First it normalizes every entry of bankCards:
     * pinyin is recomputed from content with no separator, and checked is cleared. The letter
     * becomes "☆" for one digit, is kept for one A–Z letter and becomes "#" otherwise. Then
     * bankCards is sorted in place with PinyinComparator, so matches come out in that order.
     */
    fun filterBankCardsFor(query: String): List<SortModel> {
        val ret: MutableList<SortModel> = ArrayList()
        if (query.isNotEmpty()) {
            bankCards.forEach {
                val pinyin = Pinyin.toPinyin(it.content, "")
                // matches needs the whole string to fit, so a two-character letter such as "AB"
                // becomes "#".
                val letter = if (it.letter.matches("[0-9]".toRegex())) "☆" else if (it.letter.matches("[A-Z]".toRegex())) it.letter else "#"
                it.letter = letter
                it.pinyin = pinyin
                it.checked = false
            }

            // sort
            Collections.sort(bankCards, PinyinComparator())
            bankCards.forEach {
                // Matches a substring of content as typed, or of the pinyin with both sides
                // upper-cased. E.g. query "gong" becomes "GONG" and matches pinyin
                // "GONGSHANGYINHANG".
                if (it.content.contains(query) || it.pinyin.toUpperCase().contains(query.toUpperCase())) {
                    LogUtils.d("content:${it.content} pinyin:${it.pinyin}")
                    ret.add(it)
                }
            }
        }
        return ret
    }

    /**
     * Joins content and id with a dash, e.g. content "Bank A" with id 7 gives "Bank A-7".
     */
    override fun onBankSelected(item: SortModel) {
        notifyParam("selectBank", "${item.content}-${item.id}")
    }

    fun notifyParam(paramKey: String, paramValue: String) {
        listener?.onSelectBankCardBelongFragmentInteraction(paramKey, paramValue)
    }

    /**
     * Throws when the host does not implement the listener, so a wrong host fails at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SelectBankCardBelongFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Also sets the listener for a host passed as Activity, but does not throw.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is SelectBankCardBelongFragmentListener) {
            listener = activity
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface SelectBankCardBelongFragmentListener {
        /**
         * Receives every key/value pair this fragment reports, such as "titleName" and
         * "selectBank".
         */
        fun onSelectBankCardBelongFragmentInteraction(key: String, value: String)
    }

    fun updateList(data: List<SortModel>) {
        setupList(llytTin, tinLetterView, rvList, sideBar, data, sortHelper)
    }

    /**
     * Uses a new LinearLayoutManager and BankCardAdapter on each call, and the adapter reports
     * taps back through onBankSelected. The side bar letters come from buildIndex over the same
     * data.
     */
    private fun setupList(tinLayout: LinearLayout, tinLetterView: TextView, listView: RecyclerView, sideBar: SideBar, data: List<SortModel>, sortHelper: SortHelper) {
        listView.layoutManager = LinearLayoutManager(activity2)
        val adapter = BankCardAdapter(activity2, data, R.layout.adapter_bank_card, this)

        listView.adapter = adapter

        listView.addOnScrollListener(SortScrollListener(sortHelper, tinLayout, tinLetterView))
        sideBar.setType(1)

        sideBar.setLetters(sortHelper.buildIndex(data))

        sideBar.setOnLetterChangedListener(SideBarLetterListener(sortHelper, listView))
    }

    /**
     * Shows the loading indicator before sending. BankCardListCallback gets this fragment, and
     * ResponseDialogAction is one path that hides the indicator again.
     */
    fun loadBankCards() {
        showLoading(true)
        httpApi.request(
            RequestFactory.create(
                RequestAdapter(ApiAction.Get_BANK_CARD_OPEN_LIST),
                BankCardOpenListReqBean(driverId, userName)
            )
            , BankCardListCallback(this))
    }

    private var viewCache: HashMap<Any, Any>? = null
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Clears cached entries when the view goes away; nothing happens if the cache was never
     * created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
