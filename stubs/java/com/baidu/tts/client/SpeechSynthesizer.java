// Stand-in for Baidu TTS (com.baidu.tts), which is not served: speaks through the platform's
// TextToSpeech; text given before the engine has started is spoken once it has.
package com.baidu.tts.client;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

public final class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "speaker";
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private final List<String> pending = new ArrayList<>();
    private Context context;
    private TextToSpeech tts;
    /** The context the engine was started with; another context (a new process) starts it again. */
    private Context ttsContext;
    /** Null until the engine has started, then whether it can speak. */
    private Boolean ready;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Voice settings; the platform engine speaks with its own voice. */
    public void setParam(String key, String value) {
    }

    public synchronized void initTts(TtsMode mode) {
        if (tts == null || ttsContext != context) {
            ttsContext = context;
            ready = null;
            tts = new TextToSpeech(context, status -> {
                synchronized (this) {
                    ready = status == TextToSpeech.SUCCESS;
                    for (String text : pending) speak(text);
                    pending.clear();
                }
            });
        }
    }

    public synchronized void speak(String text) {
        if (ready == null) {
            pending.add(text);
        } else if (ready) {
            speakNow(text);
        }
    }

    private void speakNow(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }
}
