package com.dralerex.quiz;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's game settings: integer values by name that take the place of a screen's defaults
 * (the letters screen reads "letters", the string resource of its filler alphabet). This app sets
 * none, so every screen keeps its defaults.
 */
public final class GameConfig {

    public static final GameConfig instance = new GameConfig();

    public final Map<String, Integer> intValues = new HashMap<>();

    public static GameConfig getInstance() {
        return instance;
    }
}
