package com.jalrator.media.video;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The sound after a scan: a short beep when the code was taken, a longer alarm when it was not,
 * so the operator hears the result without looking at the screen.
 */
public class ScanBeepManager {
    public static final int BEEP_SUCCESS = 0;
    public static final int BEEP_ERROR = 1;

    private static ToneGenerator toneGenerator;

    public static synchronized void play(int type) {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        }
        if (type == BEEP_SUCCESS) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } else {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_NACK, 400);
        }
    }
}
