/*
 * When the process starts, creates the shared sound player and the ad-open observer once.
 */
package com.dralerex.quiz;

import android.app.Application;

import com.dralerex.quiz.ads.AdsOpenObserver;

import audio.SoundPlayer;

public class QuizApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SoundPlayer.initialize(this);
        AdsOpenObserver.instance = new AdsOpenObserver(this);
    }
}
