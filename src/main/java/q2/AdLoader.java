package q2;

import com.google.android.gms.internal.ads.db;

import p2.AdManager;

/** Holds the latest app-open ad of a host and loads the next one. */
public class AdLoader {

    public final AdHost host;
    // The latest loaded ad, or null.
    public AdState state;

    public AdLoader(AdHost host) {
        this.host = host;
    }

    // Forgets a used ad (or, when forced, any ad), so that state holds only one that can show.
    public void refresh(boolean force) {
        if (state != null && (force || state.ad == null || state.shown)) state = null;
    }

    // Loads a new ad unless an unused one is held; the ads SDK loads it at once.
    public void load() {
        if (AdManager.adsDisabled) return;
        if (state != null && state.ad != null && !state.shown) return;
        state = new AdState(new db());
        AdHost.log("AppOpen Ad loaded");
    }
}
