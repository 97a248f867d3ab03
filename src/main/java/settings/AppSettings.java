package settings;

import common.FontEntries;

public final class AppSettings {

    // The app's version name, as in the manifest.
    public static final String VERSION = "3.3.1";

    public static AppSettings instance;

    // The font links credited on the About screen; made there on first use.
    public static FontEntries fontEntries;

    public static void initialize() {
        if (instance == null) instance = new AppSettings();
    }

    public static AppSettings getInstance() {
        initialize();
        return instance;
    }

    public static String getAppInfo() {
        return VERSION;
    }
}
