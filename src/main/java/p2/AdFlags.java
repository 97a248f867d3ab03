package p2;

/** Switches for the ad code. */
public final class AdFlags {

    // Set in debug builds; read before an ad is shown.
    public static boolean debug;
}
