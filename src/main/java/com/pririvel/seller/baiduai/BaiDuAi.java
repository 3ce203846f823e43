/*
 * Keeps one shared Baidu SpeechSynthesizer and speaks given text through its online mode.
 * Credentials are set once when the instance is created, and each speak call then supplies the
 * context, speaker and TTS initialisation.
 */
package com.pririvel.seller.baiduai;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;

public class BaiDuAi {

    private SpeechSynthesizer synthesizer;
    private BaiDuAi() {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setAppId("YOUR_APP_ID");
        String apiKey = "YOUR_API_KEY";
        String secretKey = "YOUR_SECRET_KEY";
        synthesizer.setApiKey(apiKey, secretKey);
    }

    public static BaiDuAi getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the synthesizer is created
     * lazily, and JVM class initialisation allows only one creation even across threads.
     */
    private static class Holder {
        private static BaiDuAi instance = new BaiDuAi();

        static BaiDuAi getInstance() {
            return instance;
        }
    }

    /**
     * Context, speaker parameter and online initialisation are reapplied on every call before
     * speaking, so each call works from whatever context it is given.
     */
    public void speak(Context context, String word) {
        // A null context or empty text is logged and skipped without touching the synthesizer.
        if (context == null || StringUtil.isEmpty(word)) {
            Logger.log("BaiDuAi", "================文本为空================");
            return;
        }
        synthesizer.setContext(context);
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        synthesizer.initTts(TtsMode.ONLINE);
        synthesizer.speak(word);
    }
}
