package p2;

/** Switches for the ad code. */
public final class AdFlags {

    // Set in debug builds.
    public static boolean debug;
}
