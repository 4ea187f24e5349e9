/*
 * Shows an incoming-order dialog built from the push payload in the starting intent: it speaks a
 * summary, fills in order type, time and addresses, and closes itself ten seconds later or when
 * confirm is tapped. The message type string picks both the spoken text and the title, and
 * ConfirmCountdownTimer relabels the confirm button each second until it finishes the activity.
 */
package com.qualerel.cardriver.activities.orders;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.track.Analytics;

import com.blankj.utilcode.util.EmptyUtils;
import com.githang.statusbar.StatusBarCompat;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.beans.XgCustomContentBean;
import com.qualerel.cardriver.tools.utils.AppInitUtils;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 收到订单
 */
public class ReceivedOrderActivity extends BaseActivity {
    @Override
    protected boolean isPortraitLocked() {
        // Portrait lock is turned off only on API level 26; every other level keeps the base class
        // setting.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            return false;
        }
        return super.isPortraitLocked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_received_order);
        StatusBarCompat.setStatusBarColor(this, Color.BLACK);

        Intent intent = getIntent();
        // The intent must carry this extra with a non-null message type, since the code below
        // dereferences both without checks.
        XgCustomContentBean xgCustomContent = (XgCustomContentBean) intent.getSerializableExtra("xgCustomContent");

        String time = xgCustomContent.getStartingtime();
        String startAddress = xgCustomContent.getStartaddress();
        String endAddress = xgCustomContent.getEndaddress();
        String orderType = xgCustomContent.getOrdertype();

        StringBuilder content = new StringBuilder();

        // Types 2 and 4 share the route sentence, type 5 gets the completion sentence, and any
        // other type leaves the text empty.
        if (xgCustomContent.getMsgtype().equals("2") || xgCustomContent.getMsgtype().equals("4")) {
            content.append("您收到一笔从").append(startAddress)
                    .append("至").append(endAddress)
                    .append("的订单，请于").append(time)
                    .append("之前到达乘客地址");
        } else if (xgCustomContent.getMsgtype().equals("5")) {
            content.append("您有拼单行程已完成");
        }

        speak(content.toString());

        TextView orderType_txt = ((TextView) findViewById(R.id.title_of_order_type));
        TextView dates_txt = (TextView) findViewById(R.id.dates);
        TextView startAdds_txt = (TextView) findViewById(R.id.source_address);
        TextView endAdds_txt = (TextView) findViewById(R.id.destination_address);
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll_layout);

        // 车型id为5时显示该布局
        if (EmptyUtils.isNotEmpty(xgCustomContent.getCarModelId())) {
            // An unboxed compare, reached only when the model id is present; any other id leaves
            // the layout's own visibility.
            if (xgCustomContent.getCarModelId() == 5) {
                ll.setVisibility(View.VISIBLE);
            }
        }
        if (xgCustomContent.getMsgtype().equals("2")) {
            if (EmptyUtils.isNotEmpty(orderType)) {
                int orderNum = 1;
                try {
                    // A non-numeric order type falls back to 1, so "abc" yields
                    // getPoolTypeLabel(1, 1).
                    orderNum = Integer.parseInt(orderType);
                } catch (Exception e) {
                    orderNum = 1;
                }
                orderType_txt.setText(ClickUtils.getPoolTypeLabel(1, orderNum));
            }
        } else if (xgCustomContent.getMsgtype().equals("5")) {
            orderType_txt.setText("拼单行程已完成");
        } else if (xgCustomContent.getMsgtype().equals("4")) {
            orderType_txt.setText("您有新的拼车行程");
        }

        // Each field is set only when its value is non-empty; otherwise the view keeps whatever
        // the layout gave it.
        if (EmptyUtils.isNotEmpty(time)) dates_txt.setText(time + "用车"); // 用车时间
        if (EmptyUtils.isNotEmpty(startAddress)) startAdds_txt.setText(startAddress); // 出发地
        if (EmptyUtils.isNotEmpty(endAddress)) endAdds_txt.setText(endAddress); // 目的地

        // 收到订单的提示窗口，点击确认按钮关闭
        final Button confirm_btn = (Button) findViewById(R.id.confirm_btn);
        // 10 000 ms in steps of 1 000 ms, so the button counts down about ten seconds before the
        // activity closes itself.
        CountDownTimer countDownTimer = new ConfirmCountdownTimer(ReceivedOrderActivity.this, 10 * 1000, 1000, confirm_btn);// 启动倒计时
        countDownTimer.start();
        Analytics.getInstance(this).trackEvent(this, "other", "show order Push Dialog");
        confirm_btn.setOnClickListener(v -> {
            // Calling onFinish directly closes the activity at once, then cancel stops further
            // ticks so the timer cannot finish it again.
            countDownTimer.onFinish();
            countDownTimer.cancel();
            Analytics.getInstance(this).trackEvent(this, "other", "dismiss Dialog");
        });

        MobclickAgent.onEvent(this, "订单推送弹窗");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AppInitUtils instance obtained with the application context when this
        // dialog is destroyed.
        AppInitUtils.getInstance(getApplicationContext()).release();
    }
}
