/*
 * Entry point for speech synthesis: create() builds a client, and the constructor starts a
 * background thread whose handler receives text messages. sendText packs the text and rate into a
 * Message for that handler. The requesting flag allows one request at a time; the handler and the
 * socket listener clear it when a request ends or fails. destroy() drops pending messages, quits
 * the looper safely and closes the socket. SERVER_URL and appKey are static, so setAppKey on one
 * instance affects every client.
 */
package speech.nls.client;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import speech.nls.model.SpeechRequest;
import speech.nls.net.NlsSocketClient;
import speech.nls.net.config.SynthesisConfig;
import speech.nls.net.synthesis.Synthesizer;
import speech.nls.net.synthesis.SynthesizerListener;
import speech.nls.util.Logger;
import speech.nls.util.PollingTask;
import speech.nls.util.SpeechLog;
import speech.nls.util.Stoppable;

public class NlsClient implements Stoppable {

    static String SERVER_URL = "wss://nls-gateway-inner.aliyuncs.com:443/ws/v1";

    static String appKey = "";

    //Connection state callback
    SessionCallback stateListener = null;

    //Audio data callback
    SynthesizerCallback resultListener = null;

    /**
     * Assigned on the looper thread, so it may still be null right after create(); sendText then
     * refuses the text.
     */
    Handler handler;

    NlsSocketClient socketClient = null;

    Synthesizer synthesizer = null;

    //Synthesis request
    SpeechRequest request = null;
    private SynthesisConfig config = null;
    private PollingTask pollingTask = null;
    private boolean running = false;
    /**
     * While true, further sendText calls return false; it is cleared on connect failure, close,
     * error or exception.
     */
    boolean requesting = false;
    /**
     * When positive, this becomes the socket retry count for each new connection; zero leaves the
     * socket client's default.
     */
    int timeout = 0;

    private NlsClient(Context context, SynthesizerCallback resultListener, SessionCallback stateListener, SpeechRequest request) {
        this.stateListener = stateListener;
        this.resultListener = resultListener;
        this.request = request;
        this.pollingTask = new PollingTask(this);

        startLooper();
    }

    public static void init(Context ctx) {
    }

    final SynthesizerListener createListener() {
        return new SocketListener(this);
    }

    public void destroy() {
        Logger.logDebug("NlsClient", "Destory!!!");
        // Needs the looper thread to have set handler already.
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quitSafely();
        if (socketClient != null) {
            socketClient.close();
        }
    }

    void startLooper() {
        Thread thread = new Thread(new LooperThread(this));
        thread.start();
    }

    public static NlsClient create(Context context, SynthesizerCallback resultListener, SessionCallback stateListener, SpeechRequest request) {
        return new NlsClient(context, resultListener, stateListener, request);
    }

    /**
     * Writes the static key, so every client sees it; the handler passes it as the socket token on
     * the next request.
     */
    public NlsClient setAppKey(String key) {
        appKey = key;
        return this;
    }

    public static void setLogging(boolean isDebug) {
        if (isDebug) {
            SpeechLog.enable();
        } else {
            SpeechLog.disable();
        }
    }

    /**
     * speechRate must be a decimal integer string, e.g. "-200" gives arg1 -200; anything else
     * makes parseInt throw NumberFormatException.
     */
    public boolean sendText(String text, String speechRate) {
        if (requesting) {
            Logger.logInfo("Still on tts requesting");
            return false;
        }
        requesting = true;
        Message msg = new Message();
        msg.arg1 = Integer.parseInt(speechRate);
        msg.obj = text;
        // If there is no handler yet or the queue rejects the message, the flag is reset so a
        // later call can try again.
        if (handler == null || !handler.sendMessage(msg)) {
            requesting = false;
            return false;
        }
        return true;
    }

    @Override
    public void stop() {
        if (request == null || config == null) {
            Logger.logInfo("NlsClient", "start error because recognizer is null");
            stateListener.onStop(this);
            throw null;
        }
        config.setAppKey(request.getToken());
        config.setRequestAppKey(request.getAppKey());
        throw null;
    }
}
