package com.dralerex.quiz.modes;

import android.os.Bundle;

// The flashcard screen's state: whether the card shows its answer side.
public class FlashcardModel extends ModeModel {

    public boolean flipped;

    @Override
    public void save(Bundle out) {
        out.putBoolean("flipped", flipped);
    }

    @Override
    public void restore(Bundle in) {
        flipped = in.getBoolean("flipped");
    }
}
