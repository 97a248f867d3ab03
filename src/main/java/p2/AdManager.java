package p2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import q2.AdHost;

/**
 * An activity that hosts app-open ads: AdsOpenObserver casts its current OpenAdActivity to this
 * and reads its adHost. While adsDisabled is set no ad is shown or loaded.
 */
public abstract class AdManager extends AppCompatActivity {

    public static boolean adsDisabled;
    public AdHost adHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHost = new AdHost(this);
    }

    @Override
    protected void onDestroy() {
        // A destroyed activity is no longer there to show an ad over.
        adHost.activity = null;
        super.onDestroy();
    }
}
