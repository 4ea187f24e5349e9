/*
 * Runs on its own thread, giving it a message loop whose handler processes the client's synthesis
 * requests.
 */
package speech.nls.client;

import android.annotation.SuppressLint;
import android.os.Looper;

/**
 * 类说明:
 * 1. <code>LooperThread</code> 在{@link #client}的内部线程中运行消息循环
 */
class LooperThread implements Runnable {
    final NlsClient client;

    LooperThread(NlsClient nlsClient) {
        this.client = nlsClient;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void run() {
        Looper.prepare();
        // The handler is only assigned here, so the client's handler stays null until this thread
        // reaches this point.
        client.handler = new RecognizeHandler(this);
        Looper.loop();
    }
}
