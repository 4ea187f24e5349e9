/*
 * Replaces Toast.makeText in tests so each toast gets a frame holding a message TextView, and
 * records the text on the shadow so ShadowToast.getTextOfLatestToast reports it.
 */
package com.qualerel.cardriver;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's Toast.makeText builds a toast without its text view, which a device targeting
 * SDK 28 has (the app styles it); this builds that view and keeps the text for
 * ShadowToast.getTextOfLatestToast.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // As the framework's transient_notification layout: a frame holding the message text view.
        Toast toast = new Toast(context);
        TextView message = new TextView(context);
        // android.R.id.message is the id app code uses to find and style the toast's text view.
        message.setId(android.R.id.message);
        message.setText(text);
        FrameLayout view = new FrameLayout(context);
        view.addView(message);
        toast.setView(view);
        toast.setDuration(duration);
        // Because @Implements binds this class to Toast, Shadow.extract returns a TextToastShadow.
        // setText records the text that getTextOfLatestToast later returns.
        TextToastShadow shadow = Shadow.extract(toast);
        shadow.setText(text);
        return toast;
    }
}
