package q2;

import com.google.android.gms.internal.ads.db;

/** One loaded app-open ad; an ad is single-use, so once shown it is done. */
public class AdState {

    public db ad;
    public boolean shown;

    public AdState(db ad) {
        this.ad = ad;
    }
}
