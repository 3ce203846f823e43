package com.jalrator.media.video;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The short beep that tells the user a scanned code was taken.
 */
public class ScanBeepManager {
    private static ToneGenerator toneGenerator;

    public static synchronized void playBeep() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }
}
