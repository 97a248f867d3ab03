package app.quiz.core;

public final class Config {

    // Screens pushed from the menu slide in and out.
    public static boolean animationsEnabled = true;
}
