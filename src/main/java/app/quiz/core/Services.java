package app.quiz.core;

import android.util.Log;

import app.modes.ModeInfoFactory;
import app.quiz.core.menu.MenuLayout;
import core.ModeEntry;
import logging.Logger;

/**
 * The app's single catalog and menu arrangement, made on first use.
 */
public final class Services {

    public static ModeInfoFactory groupProvider;
    public static MenuLayout menuLayout;

    public static ModeInfoFactory getGroupProvider() {
        if (groupProvider == null) groupProvider = new ModeInfoFactory();
        return groupProvider;
    }

    // The main menu's grid rows: portrait rows on a phone, landscape rows on a tablet.
    public static MenuLayout getMenuLayout() {
        if (menuLayout == null) {
            ModeEntry main = (ModeEntry) getGroupProvider().mainMenuGroup;
            menuLayout = new MenuLayout(main.portraitRows, main.landscapeRows);
        }
        return menuLayout;
    }

    public static void log(String message) {
        Log.d(Logger.TAG, message);
    }
}
