package com.qualerel.cardriver.tools.utils;

/**
 * des:对于回调的播报的Tts接口
 */

public interface SpeechCallback {

}
