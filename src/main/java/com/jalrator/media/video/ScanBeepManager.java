package com.jalrator.media.video;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The short sounds that tell a scanning user, without looking, how a scan went: a success, an error, a warning and a
 * cancelled order each have their own tone.
 */
public class ScanBeepManager {
    public static final int BEEP_SUCCESS = ToneGenerator.TONE_PROP_ACK;
    public static final int BEEP_ERROR = ToneGenerator.TONE_PROP_NACK;
    public static final int SOUND_WARNING = ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD;
    public static final int ORDER_CANCELLED = ToneGenerator.TONE_CDMA_ABBR_ALERT;

    private static ToneGenerator toneGenerator;

    /** Plays one of the tones above. */
    public static synchronized void play(int tone) {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(tone, 200);
    }
}
