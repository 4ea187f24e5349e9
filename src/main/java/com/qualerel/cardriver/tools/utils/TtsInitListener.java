/*
 * Configures the shared engine once TextToSpeech finishes starting. It sets the Chinese locale and
 * normal pitch and rate, and registers the singleton as both progress and completion listener.
 */
package com.qualerel.cardriver.tools.utils;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * des:初始化状态监听类
 */

class TtsInitListener implements TextToSpeech.OnInitListener {
    final AppInitUtils speechManager;
    TtsInitListener(AppInitUtils appInitUtils) {
        this.speechManager = appInitUtils;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // 设置语言
            int result = speechManager.tts.setLanguage(Locale.CHINA);
            speechManager.tts.setPitch(1.0f);
            speechManager.tts.setSpeechRate(1.0f);
            speechManager.tts.setOnUtteranceProgressListener(speechManager);
            speechManager.tts.setOnUtteranceCompletedListener(speechManager);
            // 判断语言是否支持
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                speechManager.ready = false;
            }
        }
    }
}
