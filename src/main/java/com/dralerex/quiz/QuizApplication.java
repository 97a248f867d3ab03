package com.dralerex.quiz;

import android.app.Application;

import audio.SoundPlayer;

public class QuizApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SoundPlayer.initialize(this);
    }
}
