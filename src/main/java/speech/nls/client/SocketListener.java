/*
 * Receives socket events for one synthesis connection and turns them into client callbacks with
 * numeric result codes. The codes are 6 for the first audio chunk after open, 7 for later chunks,
 * 8 on server close, 500 with a message on error, and 530 on exceptions other than
 * UnknownHostException. Most paths also clear the client's requesting flag so sendText can submit
 * again.
 */
package speech.nls.client;

import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import speech.nls.net.synthesis.SocketEvent;
import speech.nls.net.synthesis.SynthesizerListener;
import speech.nls.util.Logger;

/**
 * 类说明:用于监听合成服务返回的事件
 */
class SocketListener extends SynthesizerListener {
    /**
     * Set on open and cleared by the first binary message, so only that chunk is tagged 6.
     */
    boolean firstMessage = false;
    final NlsClient client;

    SocketListener(NlsClient nlsClient) {
        this.client = nlsClient;
    }


    /**
     * 收到服务端的关闭响应
     */
    @Override
    public void onClose(SocketEvent socketEvent) {
        // Closes and drops the synthesizer, then reports 8 and tells the state listener the
        // session failed.
        client.synthesizer.close();
        client.requesting = false;
        client.synthesizer = null;
        client.resultListener.onAudioData(8, null);
        if (client.stateListener != null) {
            client.stateListener.onFail(client);
        }
    }

    /**
     * 异常错误
     */
    @Override
    public void onError(int statusCode, String errorMessage) {
        client.requesting = false;
        String formatStr = "fail status:{},reason:{}" + statusCode + errorMessage;
        client.resultListener.onAudioDataWithMessage(500, null, errorMessage);
    }

    /**
     * 连接成功
     */
    @Override
    public void onOpen() {
        firstMessage = true;
        if (client.stateListener != null) {
            client.stateListener.onStart(client);
        }
    }

    /**
     * 连接关闭反馈
     */
    @Override
    public void onClosed(int statusCode, String reason) {
        String message = "connection is closed due to {" + reason + "},code:{" + statusCode + "}";
        // Only the flag is cleared here; no callback is made.
        client.requesting = false;
    }

    /**
     * 服务端返回合成的音频数据
     */
    @Override
    public void onMessage(ByteBuffer message) {
        // Copies the buffer's remaining bytes and advances its position, e.g. 640 remaining bytes
        // give a 640-byte array.
        byte[] data = new byte[message.remaining()];
        message.get(data, 0, data.length);
        Logger.logDebug("NlsClient", "Received Byte Data length : " + data.length);
        if (firstMessage) {
            firstMessage = false;
            if (client.resultListener != null) {
                client.resultListener.onAudioData(6, data);
                return;
            }
            return;
        }
        if (client.resultListener != null) {
            client.resultListener.onAudioData(7, data);
        }
    }

    /**
     * 异常错误
     */
    @Override
    public void onException(Exception e) {
        // An UnknownHostException is ignored, leaving the flag and socket as they were.
        if (!(e instanceof UnknownHostException)) {
            String message = "error occurred :" + e;
            e.printStackTrace();
            client.requesting = false;
            client.socketClient.close();
            if (client.resultListener != null) {
                client.resultListener.onAudioData(530, null);
            }
        }
    }
}
