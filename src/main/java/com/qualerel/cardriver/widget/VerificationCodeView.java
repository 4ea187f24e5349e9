package com.qualerel.cardriver.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码/密码输入框：输入满位数时回调
 */
public class VerificationCodeView extends LinearLayout {

    /**
     * 输入完成监听
     */
    public interface VerificationCodeListener {
        void onCodeFinish(String code);
    }

    /**
     * 输入变化、完成与长按监听
     */
    public interface OnCodeFinishListener {
        void onLongClick();

        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private static final int CODE_LENGTH = 6;

    private final EditText input;
    private VerificationCodeListener codeListener;
    private OnCodeFinishListener finishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setLetterSpacing(0.5f);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.setOnLongClickListener(v -> {
            if (finishListener != null) {
                finishListener.onLongClick();
            }
            return false;
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (finishListener != null) {
                    finishListener.onTextChange(VerificationCodeView.this, content);
                }
                if (content.length() == CODE_LENGTH) {
                    if (codeListener != null) {
                        codeListener.onCodeFinish(content);
                    }
                    if (finishListener != null) {
                        finishListener.onComplete(VerificationCodeView.this, content);
                    }
                }
            }
        });
    }

    public void setOnCodeFinishListener(VerificationCodeListener listener) {
        this.codeListener = listener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.finishListener = listener;
    }

    public void setHidePassword(boolean hide) {
        input.setInputType(hide ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_NUMBER);
    }
}
