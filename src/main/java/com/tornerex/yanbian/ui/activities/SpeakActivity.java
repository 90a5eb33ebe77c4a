/*
 * Starts the system speech recogniser once, when the activity is first created, asking for
 * free-form zh-CN speech with a prompt string. Every outcome ends in finish(), with or without a
 * result.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;

import java.util.ArrayList;

/**
 * 语音输入：asks Android's speech recogniser for the keyword and hands the first text it heard back
 * under "search_key". Without a recogniser the user is told so and nothing is handed back.
 */
public class SpeakActivity extends BaseActivity {
    public static final String SEARCH_KEY = "search_key";
    private static final int REQUEST_SPEECH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity has already started the recogniser, so starting it again would open
        // a second one. The result of the first one is delivered to onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_hint));
        try {
            // This exception means no installed app handles ACTION_RECOGNIZE_SPEECH.
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            toast(R.string.speak_not_support);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SPEECH) {
            return;
        }
        // data can be null, for example when the user cancels. EXTRA_RESULTS lists the candidates
        // ordered by confidence, so index 0 is the best match.
        ArrayList<String> texts = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // On cancel, on failure or with an empty list no result is set, so the caller receives the
        // default RESULT_CANCELED with no key.
        if (resultCode == RESULT_OK && texts != null && !texts.isEmpty()) {
            setResult(RESULT_OK, new Intent().putExtra(SEARCH_KEY, texts.get(0)));
        }
        finish();
    }
}
