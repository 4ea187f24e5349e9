/*
 * The Builder only records settings, the constructor turns them into a platform AlertDialog, and
 * onCreate then attaches the button callbacks, because AlertDialog creates its buttons only there.
 * Unlike the library, whose dialog draws its own layout and can update its progress bar after it
 * is shown, this one fixes the bar's maximum at build time and gives no way to set or advance its
 * progress.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

/**
 * Stand-in for Material Dialogs (the served 0.9.6.0 needs the pre-AndroidX support library, which
 * no registry here serves): the members the app uses, built on android.app.AlertDialog.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    private final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.title);
        if (builder.content != null) {
            setMessage(builder.content);
        }
        // The library's customView() throws when content, items or progress are also set. Here
        // nothing is checked: the message shows alongside any view, a progress bar replaces the
        // custom view, and a list replaces both.
        View view = builder.customView;
        if (view != null && builder.wrapInScrollView) {
            ScrollView scroll = new ScrollView(builder.context);
            scroll.addView(view);
            view = scroll;
        }
        if (builder.progress) {
            ProgressBar bar = builder.indeterminate ? new ProgressBar(builder.context)
                    : new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(builder.progressMax);
            view = bar;
        }
        if (builder.items != null) {
            ListView list = new ListView(builder.context);
            list.setAdapter(new ArrayAdapter<>(builder.context,
                    android.R.layout.simple_list_item_1, builder.items));
            list.setOnItemClickListener((parent, itemView, position, id) -> {
                if (builder.listCallback != null) {
                    builder.listCallback.onSelection(this, itemView, position, builder.items[position]);
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            });
            view = list;
        }
        if (view != null) {
            setView(view);
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (DialogInterface.OnClickListener) null);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (DialogInterface.OnClickListener) null);
        }
        // Touch-outside first: turning it on would make the dialog cancelable again.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
        if (builder.backgroundColorRes != 0) {
            getWindow().setBackgroundDrawableResource(builder.backgroundColorRes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onButton(BUTTON_POSITIVE, DialogAction.POSITIVE, builder.onPositive);
        onButton(BUTTON_NEGATIVE, DialogAction.NEGATIVE, builder.onNegative);
    }

    private void onButton(int which, DialogAction action, SingleButtonCallback callback) {
        Button button = getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            if (builder.autoDismiss) {
                dismiss();
            }
        });
    }

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public static class Builder {

        protected final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private CharSequence[] items;
        private ListCallback listCallback;
        private View customView;
        private boolean wrapInScrollView;
        private boolean progress;
        private boolean indeterminate;
        private int progressMax;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean autoDismiss = true;
        private int backgroundColorRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Whether a button or list item click also dismisses the dialog (the default). */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /** The list items, from an array resource. */
        public Builder items(int itemsRes) {
            this.items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
