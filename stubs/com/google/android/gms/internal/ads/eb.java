// Stand-in for the ads SDK (not rebuilt here): no network; an app-open ad "loads" at once on this
// machine, and its show reports to the listener at once. Only the members the app calls.
package com.google.android.gms.internal.ads;

/** An ad's show state: the listener told when the ad is shown and when it is closed. */
public final class eb {

    public Listener j;

    public interface Listener {
        void onAdShown();

        void onAdClosed();
    }
}
