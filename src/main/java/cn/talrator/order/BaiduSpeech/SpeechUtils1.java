/*
 * Process-wide text-to-speech announcer for payment amounts. getInstance creates the engine once,
 * on the application context. speak queues the sentence on the engine, or, before initialisation
 * succeeds, stores it in pending for onInit to speak. onDestroy shuts the engine down and clears
 * the instance, so the next getInstance starts a new engine.
 */
package cn.talrator.order.BaiduSpeech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the amount of a received payment, through the platform's text-to-speech engine. One
 * instance serves the whole app.
 */
public class SpeechUtils1 {
    private static SpeechUtils1 instance;
    private TextToSpeech textToSpeech;
    private boolean ready;
    private String pending;

    private SpeechUtils1(Context context) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                    ready = true;
                    // Text collected before the engine was ready is spoken here, only after a
                    // successful init, as one utterance.
                    if (pending != null) {
                        textToSpeech.speak(pending, TextToSpeech.QUEUE_ADD, null, null);
                        pending = null;
                    }
                }
            }
        });
    }

    public static synchronized SpeechUtils1 getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechUtils1(context);
        }
        return instance;
    }

    /**
     * Announces "收款 {price} 元"; text given before the engine is ready is spoken once it is.
     */
    public void speak(String price) {
        String text = "收款" + price + "元";
        if (ready) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        } else {
            // Earlier pending text is kept: speak("12") then speak("5") before init leave one
            // pending utterance, 收款12元，收款5元.
            pending = pending == null ? text : pending + "，" + text;
        }
    }

    public void onDestroy() {
        synchronized (SpeechUtils1.class) {
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
            instance = null;
        }
    }
}
