package settings;

public final class AppSettings {

    public static AppSettings instance;

    public static void initialize() {
        if (instance == null) instance = new AppSettings();
    }

    public static AppSettings getInstance() {
        initialize();
        return instance;
    }
}
