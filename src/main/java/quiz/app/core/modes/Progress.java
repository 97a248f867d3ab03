package quiz.app.core.modes;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import core.Mode;
import quiz.model.QuizState;

/**
 * A mode's saved progress (best score and runs played) and the counts of the run on screen.
 */
public final class Progress {

    public static final String PREFS = "progress";

    public final SharedPreferences prefs;
    public final String modeName;
    // "best" and "runs" as saved, "answers" and "mistakes" of this run.
    public final Map<String, Integer> stats = new HashMap<>();

    public Progress(Context context, String modeName) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.modeName = modeName;
        load();
    }

    public void load() {
        stats.put("best", prefs.getInt(modeName + ":best", 0));
        stats.put("runs", prefs.getInt(modeName + ":runs", 0));
    }

    // Counts a wrong answer of this run.
    public void update(int mistakes) {
        stats.put("mistakes", get("mistakes") + mistakes);
    }

    // Reloads the saved figures of the mode.
    public void update(Mode mode) {
        load();
    }

    public int get(String key) {
        Integer value = stats.get(key);
        return value != null ? value : 0;
    }

    // Saves a finished run: one more run, and its score when it is the best.
    public void save(QuizState result) {
        prefs.edit()
                .putInt(modeName + ":runs", get("runs") + 1)
                .putInt(modeName + ":best", Math.max(get("best"), result.score))
                .apply();
        load();
    }

    // Forgets this run's counts; the saved record stays.
    public void reset() {
        stats.remove("answers");
        stats.remove("mistakes");
    }

    public static void reset(SharedPreferences prefs, String modeName) {
        prefs.edit().remove(modeName + ":best").remove(modeName + ":runs").apply();
    }

    public static void resetModes(Context context, String[] modeNames) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (String name : modeNames) reset(prefs, name);
    }

    public static void resetAll(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
