package com.dralerex.quiz.game.shop;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

/**
 * The coin bank: its value is the balance. Right answers earn coins and hints spend them. The
 * balance is kept in SharedPreferences "wallet" once load has been given a context.
 */
public final class Wallet extends MutableLiveData<Integer> {

    public static final String PREFS = "wallet";

    // The app's one bank.
    public static final Wallet coins = new Wallet();

    public SharedPreferences prefs;

    public Wallet() {
        super(0);
    }

    // Reads the saved balance.
    public void load(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        setValue(prefs.getInt("coins", 0));
    }

    public int balance() {
        Integer value = getValue();
        return value != null ? value : 0;
    }

    public boolean has(int amount) {
        return balance() >= amount;
    }

    // A negative amount spends.
    public void add(int amount) {
        setValue(balance() + amount);
        update(false);
    }

    // Saves the balance; now waits for the write to finish.
    public void update(boolean now) {
        if (prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit().putInt("coins", balance());
        if (now) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
