/*
 * Holds one process-wide TextToSpeech engine. The constructor starts it with a TtsInitListener,
 * which configures it and may clear ready. speakText checks ready before queuing text, and the
 * progress callbacks here do nothing.
 */
package com.qualerel.cardriver.tools.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

/**
 * des:Tts引擎单例
 */

public class AppInitUtils extends UtteranceProgressListener implements SpeechCallback, TextToSpeech.OnUtteranceCompletedListener {



    private Context context;
    private static AppInitUtils instance;
    /**
     * 准备是否完成标识
     */
    boolean ready = true;
    /**
     * 文字转语音的核心官方类
     */
    TextToSpeech tts;

    private AppInitUtils(Context context) {

        this.context = context.getApplicationContext();
        //官方TTS转换 (准备进行tts 文字转语音需要在这里初始化一下)
        tts = new TextToSpeech(this.context, new TtsInitListener(this));

    }

    /**
     * 获取语音的实例对象
     *
     * @param context
     * @return
     */
    public static AppInitUtils getInstance(Context context) {


        // Later calls ignore their context and return the first instance.
        if (instance == null) {
            synchronized (AppInitUtils.class) {
                if (instance == null) {
                    instance = new AppInitUtils(context);
                }
            }

        }

        return instance;
    }



    /**
     * 播报文字，返回TextToSpeech的结果码（0为成功）
     */
    public int speakText(String text) {
        if (!ready) {
            return TextToSpeech.ERROR;
        }
        // QUEUE_ADD appends after any pending speech, and nanoTime gives each call its own
        // utterance id.
        return tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.nanoTime()));
    }

    /**
     * 停止当前播报
     */
    public void release() {
        tts.stop();
    }

    @Override
    public void onStart(String utteranceId) {

    }

    @Override
    public void onDone(String utteranceId) {

    }

    @Override
    public void onError(String utteranceId) {

    }


    @Override
    public void onUtteranceCompleted(String utteranceId) {

    }
}
