package q2;

import android.view.View;

import com.google.android.gms.internal.ads.eb;

/** Told by the ads SDK when an app-open ad is shown and when it closes. */
public class OnShowAdCompleteListener implements eb.Listener {

    public final AdLoader loader;

    public OnShowAdCompleteListener(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShown() {
        AdHost.adShowing = true;
    }

    // The ad closed: it is done, another may show later, and the next one is loaded.
    @Override
    public void onAdClosed() {
        if (loader.state != null) loader.state.shown = true;
        AdHost.adShowing = false;
        if (loader.host.adView != null) loader.host.adView.setVisibility(View.VISIBLE);
        loader.load();
    }
}
