// Stand-in for Baidu TTS (com.baidu.tts), which is not served.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
