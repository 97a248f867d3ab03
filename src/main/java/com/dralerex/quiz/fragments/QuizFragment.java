package com.dralerex.quiz.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * PLACEHOLDER for the quiz screen, which another branch writes: the menu only needs
 * newInstance(modeName) with the mode's name under "mode-name". Drop at merge.
 */
public class QuizFragment extends Fragment {

    public static QuizFragment newInstance(String modeName) {
        QuizFragment fragment = new QuizFragment();
        Bundle args = new Bundle();
        args.putString("mode-name", modeName);
        fragment.setArguments(args);
        return fragment;
    }
}
