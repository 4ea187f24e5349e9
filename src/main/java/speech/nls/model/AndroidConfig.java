/*
 * Keeps the Android Context handed to SpeechRequest; init does nothing with it.
 */
package speech.nls.model;

import android.content.Context;

public class AndroidConfig {

    Context context;
    private String name = null;

    public AndroidConfig(Context context){
        this.context = context;
        init(context);
    }

    private void init(Context context){
    }

}
