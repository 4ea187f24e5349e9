/*
 * Raises the music stream to half its maximum volume when it is below that, and logs the volume
 * before and after; a louder setting is left alone.
 */
package com.qualerel.cardriver.tools.utils;

import android.content.Context;
import android.media.AudioManager;

import com.blankj.utilcode.util.LogUtils;

public class AppCache {
    /**
     * 确保当前音量至少是最大音量的一半
     *
     * @param context
     */
    public static void ensureHalfVolume(Context context) {

        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int preVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogUtils.d("currentVolume:" + preVolume + " maxVolume:" + maxVolume);
        // Integer division rounds down, so a maximum of 15 gives a threshold of 7: a volume of 5
        // is raised to 7, while a volume of 7 or more stays.
        int threadSHold = maxVolume / 2;
        if (preVolume < threadSHold) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    threadSHold, AudioManager.FLAG_PLAY_SOUND);
        }
        LogUtils.d("currentVolume:" + mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

    }
}
