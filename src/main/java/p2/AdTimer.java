package p2;

/** Ad timing shared by the app: an app-open show holds other ads off until nextAdTime. */
public final class AdTimer {

    private static AdTimer instance;

    // SystemClock.elapsedRealtime milliseconds; 0 means no hold.
    public long nextAdTime;

    public static AdTimer getInstance() {
        if (instance == null) instance = new AdTimer();
        return instance;
    }
}
