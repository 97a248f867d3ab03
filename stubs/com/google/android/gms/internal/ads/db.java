// Stand-in for the ads SDK (not rebuilt here): no network; an app-open ad "loads" at once on this
// machine, and its show reports to the listener at once. Only the members the app calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import q5.ObjectWrapper;

/** A loaded app-open ad: its show call (a) and its show state with the listener (b). */
public final class db {

    public final Show a = new Show();
    public final eb b = new eb();

    public static final class Show {

        // Shows the ad over the wrapped activity; with no ad screen here, it is shown and closed
        // at once.
        public void L2(ObjectWrapper activity, eb state) throws RemoteException {
            if (state.j == null) return;
            state.j.onAdShown();
            state.j.onAdClosed();
        }
    }
}
