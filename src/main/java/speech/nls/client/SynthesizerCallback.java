package speech.nls.client;

/**
 * The general callback for audio data responded by synthesize service
 */
public class SynthesizerCallback {

    /**
     * 音频数据回调
     *
     * @param resultCode 数据类型
     * @param data  该资源对应的音频数据
     */
    public void onAudioData(int resultCode, final byte[] data) {
        // Codes sent by this package: 6 first chunk, 7 later chunks, 8 server close, 530 connect
        // or socket failure.
        throw null;
    }

    /**
     * 音频数据回调
     *
     * @param resultCode 数据类型
     * @param data  该资源对应的音频数据
     * @param msg   描述
     */
    public void onAudioDataWithMessage(int resultCode, final byte[] data, final String msg) {

    }
}
