/*
 * Runs on the looper thread for each message from sendText. It opens a new socket client with the
 * static URL and app key and makes up to three attempts to obtain a synthesizer. It then
 * configures that synthesizer from the client's request and the message and starts synthesis. If
 * all attempts fail, result code 530 is reported; any exception clears the requesting flag so the
 * client accepts new text.
 */
package speech.nls.client;

import android.os.Handler;
import android.os.Message;
import speech.nls.net.NlsSocketClient;
import speech.nls.util.Logger;

/**
 * Handles synthesis messages: connects to the service and starts a synthesis request
 */
class RecognizeHandler extends Handler {
    final LooperThread looper;

    RecognizeHandler(LooperThread looperThread) {
        this.looper = looperThread;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            this.looper.client.requesting = true;
            // Each message gets its own socket client, stored on the client so destroy and the
            // listener can close it.
            this.looper.client.socketClient = new NlsSocketClient(NlsClient.SERVER_URL, NlsClient.appKey);
            // A positive timeout is applied as the retry count before any connect attempt.
            if (looper.client.timeout > 0) {
                looper.client.socketClient.setRetryCount(looper.client.timeout);
            }
            // Each attempt uses a new listener; e.g. if the second attempt returns a synthesizer,
            // i is 1 when the loop breaks.
            int i = 0;
            while (i < 3) {
                looper.client.synthesizer = looper.client.socketClient.connect(looper.client.createListener());
                if (looper.client.synthesizer != null) {
                    break;
                }
                i++;
                Logger.logInfo("NlsClient", "build synthesizer request failed, start retry connect for " + i + " times!");
            }
            if (looper.client.synthesizer == null) {
                Logger.logInfo("NlsClient", "synthesizer request build failed for 3 times!");

                looper.client.requesting = false;
                if (looper.client.resultListener != null) {
                    // Code 530 with null data reports that no connection could be built.
                    looper.client.resultListener.onAudioData(530, null);
                    return;
                }
                return;
            }
            // With no request set, the connection is left open but no synthesis is started.
            if (this.looper.client.request != null) {
                // Format is overridden only when params holds a non-empty one; if params is null,
                // the NullPointerException lands in the catch below.
                if (!(looper.client.request.config.params.getFormat() == null || looper.client.request.config.params.getFormat().equals(""))) {
                    looper.client.synthesizer.setFormat(looper.client.request.config.params.getFormat());
                }
                // The rate comes from the integer parsed in sendText, not from the request's
                // params; obj carries the text.
                looper.client.synthesizer.setSpeechRate(msg.arg1);
                looper.client.synthesizer.setIntermediateMode(looper.client.request.config.params.getIntermediateMode());
                // Both this call and the one above receive the intermediate mode value.
                looper.client.synthesizer.setMode(looper.client.request.config.params.getIntermediateMode());
                looper.client.synthesizer.setText((String) msg.obj);
                looper.client.synthesizer.setAppKey(looper.client.request.config.params.getAppKey());
                looper.client.synthesizer.setVolume(looper.client.request.config.params.getVolume());
                looper.client.synthesizer.setToken(looper.client.request.getToken());
                looper.client.synthesizer.start();
            }
        } catch (Exception e) {
            looper.client.requesting = false;
            e.printStackTrace();
        }
    }
}
