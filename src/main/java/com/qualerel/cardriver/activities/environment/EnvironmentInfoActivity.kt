/*
 * Shows a scrollable text screen of device and network details: OS version, model, brand,
 * connection state, network type, IP, proxy, DNS servers, push token and saved latitude and
 * longitude. onCreate sets the title, back and copy buttons, then calls loadSystemInfo, which
 * builds the text and puts it into content_text. The copy button copies whatever the text view
 * holds when tapped, so a tap before loading finishes copies the layout's initial text.
 */
package com.qualerel.cardriver.activities.environment

import android.net.Proxy
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.android.tpush.XGPushConfig
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.MyApplication
import com.qualerel.cardriver.R
import com.qualerel.cardriver.tools.utils.ClickUtils
import com.qualerel.cardriver.tools.utils.DnsServerUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.uiThread

class EnvironmentInfoActivity: BaseActivity() {
    private fun loadSystemInfo() {
        showProgress("正在加载系统信息...")
        // The whole string is built before doAsync starts, so every lookup here (network, DNS,
        // token, preferences) runs on the caller's thread, which is the main thread when called
        // from onCreate.
        val info =   "系统版本：" + android.os.Build.VERSION.RELEASE + "\n" +
                "手机型号：" + android.os.Build.MODEL + "\n" +
                "手机厂商：" + android.os.Build.BRAND + "\n" +
                "网络连接：" + (if (NetworkUtils.isConnected()) "已连接" else "未连接") + "\n" +
                "网络类型：" + when(NetworkUtils.getNetworkType()){
            NetworkUtils.NetworkType.NETWORK_4G->"4G - " + NetworkUtils.getNetworkOperatorName()
            NetworkUtils.NetworkType.NETWORK_3G->"3G - " + NetworkUtils.getNetworkOperatorName()
            NetworkUtils.NetworkType.NETWORK_2G->"2G - " + NetworkUtils.getNetworkOperatorName()
            NetworkUtils.NetworkType.NETWORK_WIFI->"WiFi"
            NetworkUtils.NetworkType.NETWORK_NO->"无"
            else->"未知"
        }+" \n" +
                "IP：" + NetworkUtils.getIPAddress(true)+ "\n" +
                "Proxy：" + getProxyInfo().first + "--" + getProxyInfo().second + "\n" +
                "DNS：" + DnsServerUtils.getDnsServers2(this) + "\n" +
                "Token：" + XGPushConfig.getToken(MyApplication.getInstance()) + "\n" +
                "Location：" +SPUtils.getInstance().getString("latitude") +" -- "+ SPUtils.getInstance().getString("longitude") +  "\n"

        // The background block does no work itself; uiThread passes the activity in as it and runs
        // the view update on the main thread.
        doAsync {
            uiThread{
                it.showLoading(false)

                val textViewContent = findViewById<TextView>(R.id.content_text)
                textViewContent.text = info
            }
        }

    }
    /**
     * Returns host and port as strings, using empty strings when the system properties are unset;
     * on the older path the port comes from an int, so it is never empty.
     */
    private fun getProxyInfo(): Pair<String, String> {
        var host = ""
        var port = ""
        if (Build.VERSION.SDK_INT >= 14) {
            //  从系统属性读取代理主机和端口
            host = System.getProperty("http.proxyHost") ?: ""
            port  = System.getProperty("http.proxyPort") ?: ""
        } else {
            host = Proxy.getHost(this) ?: ""
            port = Proxy.getPort(this).toString()
        }
        return Pair(host, port)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_string_content)

        val tvCenterTitle = findViewById<TextView>(R.id.tv_center_title)
        tvCenterTitle.text = "系统信息"

        val ivBack = findViewById<ImageView>(R.id.iv_back_center_title)
        ivBack.onClick {
            onBackPressed()
        }

        val textViewContent = findViewById<TextView>(R.id.content_text)
        // Lets a long info text scroll inside the view.
        textViewContent.movementMethod = ScrollingMovementMethod.getInstance()
        val buttonCopy = findViewById<Button>(R.id.content_button)

        buttonCopy.onClick {
            ClickUtils.copyToClipboard(textViewContent.text.toString())
        }

        // Runs last so the views it fills are already set up.
        loadSystemInfo()
    }
}
