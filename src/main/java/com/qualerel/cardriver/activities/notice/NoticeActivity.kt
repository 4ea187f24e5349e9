/*
 * Shows a notice passed in the intent as a dialog-styled screen: the title goes in a TextView, the
 * HTML content in a WebView, and a button closes the screen. onCreate logs a show event built from
 * stored driver details, then starts a five-second countdown that keeps the button disabled. On
 * destroy the screen releases AppInitUtils and posts RxBus messages, including one with the notice
 * id when a notice was loaded.
 */
package com.qualerel.cardriver.activities.notice

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import com.blankj.utilcode.util.SPUtils
import com.githang.statusbar.StatusBarCompat
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean
import com.qualerel.cardriver.push.RxBus
import com.qualerel.cardriver.tools.utils.AppInitUtils
import com.trello.rxlifecycle3.android.ActivityEvent
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.dialog_notice.*

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class NoticeActivity : BaseActivity() {

    /**
     * Set in onCreate only after the intent extra is found; an early finish leaves it unset, which
     * is why onDestroy checks isInitialized.
     */
    private lateinit var bean: GetNoticeResBean.Data.DataBean

    override fun isPortraitLocked(): Boolean {
        // On API 26 the portrait lock from BaseActivity is turned off; every other level keeps the
        // base behaviour.
        if (Build.VERSION.SDK_INT == 26) {
            return false
        }
        return super.isPortraitLocked()
    }

    private val eventParams = ConcurrentHashMap<String,String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_notice)
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#b0000000"))
        val extra: GetNoticeResBean.Data.DataBean? = intent.getParcelableExtra("bean")
        // Without a "bean" extra there is nothing to show, so the activity closes before touching
        // bean or the notice views.
        if (extra == null) {
            finish()
            return
        }
        bean = extra
        eventParams["suppliercd"] = SPUtils.getInstance().getString("supplierCd")
        eventParams["driverid"] = SPUtils.getInstance().getLong("driverId").toString()
        eventParams["usertel"] = SPUtils.getInstance().getString("userName")
        eventParams["noticeid"] = bean.id.toString()
        eventParams["myevent"] = "公告展示"
        MobclickAgent.onEvent(this, "notice_dialog_show", eventParams);
        val tvTitle = findViewById<TextView>(R.id.notice_dialog_title)
        tvTitle.text = bean.title
        val notice: String = bean.content
        showNotice(notice)
        // The label counts 5 down to 0 over about five seconds before the button becomes
        // clickable.
        showCountDown(5)
        findViewById<Button>(R.id.button).setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppInitUtils.getInstance(
            applicationContext
        ).release()
        // The first post runs even when onCreate finished early; the second carries the notice id.
        RxBus.getInstance()
            .post("handleNoticeMsg")
        if (::bean.isInitialized) {
            RxBus.getInstance()
                .post("handleUpdateNotice:" + bean.id)
        }
    }

    // Emits seconds, seconds - 1, ..., 0 once per second on the main thread
    private fun showCountDown(seconds: Long) {
        // interval with a zero initial delay emits 0, 1, 2 and so on. For seconds 5, take(seconds
        // + 1) keeps six ticks, which CountdownMapper turns into 5 down to 0. doOnSubscribe
        // disables the button before the first tick, and bindUntilEvent disposes the chain at
        // DESTROY so the observer stops touching the views.
        Observable.interval(0L, 1, TimeUnit.SECONDS).take(seconds + 1).map(CountdownMapper(seconds))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(DisableButtonConsumer(this))
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(CountdownObserver(this))
    }

    @Suppress("DEPRECATION")
    private fun showNotice(notice: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(notice, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(notice)
        }
        notice_dialog_text.settings.javaScriptEnabled = true
        // Because ConsumeLongClickListener returns true, the WebView's own long-press handling
        // never runs.
        notice_dialog_text.setOnLongClickListener (ConsumeLongClickListener)
        // The content is loaded as raw HTML with no base URL.
        notice_dialog_text.loadDataWithBaseURL(null, notice, "text/html", "UTF-8", null);
        speak(bean.title)
    }
}
