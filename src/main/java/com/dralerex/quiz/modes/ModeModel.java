package com.dralerex.quiz.modes;

import android.os.Bundle;

import quiz.model.Question;

/**
 * The state of one mode screen that outlives its views. ModeFragment.getModel makes it, gives it
 * the quiz's current question, and keeps what save writes in the screen's saved Bundle.
 */
public class ModeModel {

    // The question on the screen; the quiz saves it, so a model saves only its own state.
    public Question question;

    public void save(Bundle out) {
    }

    public void restore(Bundle in) {
    }
}
