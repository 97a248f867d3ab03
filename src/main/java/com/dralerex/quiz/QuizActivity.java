package com.dralerex.quiz;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dralerex.chemicals.R;

import p2.AdManager;
import q2.OpenAdActivity;

/**
 * The one activity: its container shows the current screen, and each screen pushed by a
 * navigation step is a back-stack transaction under a tag.
 */
public class QuizActivity extends AdManager implements OpenAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
    }

    // Pops the back stack down to, and including, the transaction with this tag.
    public void returnTo(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        if (!fm.isStateSaved()) {
            fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
