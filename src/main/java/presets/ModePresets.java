/*
 * Sets up a QuizModeBuilder for one mode style and builds its Mode. createBuilder makes the
 * builder from a name, a data set and a type. A build method then sets the counts, title and icon
 * resources and calls build. The multiple-choice and timed styles turn on shown choices, the
 * writing style sets a hint limit instead, and the match and sequential styles both go through
 * buildGrouped.
 */
package presets;

import core.Mode;
import model.QuizModeBuilder;

// The usual set-ups of each mode style.
public final class ModePresets {

    public static QuizModeBuilder createBuilder(String name, String dataSet, int type) {
        return new QuizModeBuilder(name, dataSet, type);
    }

    public static Mode buildMultiple(QuizModeBuilder builder, int itemCount, int titleRes, int iconRes) {
        builder.setItemCount(itemCount);
        builder.setShowChoices();
        builder.setTitle(titleRes);
        builder.setIcon(iconRes);
        return builder.build();
    }

    // The run ends after one minute or questionLimit questions.
    public static Mode buildTimed(QuizModeBuilder builder, int itemCount, int questionLimit, int titleRes, int iconRes) {
        builder.setTimed();
        builder.setItemCount(itemCount);
        builder.setQuestionLimit(questionLimit);
        builder.setShowChoices();
        builder.setTitle(titleRes);
        builder.setIcon(iconRes);
        return builder.build();
    }

    public static Mode buildWriting(QuizModeBuilder builder, int itemCount, int maxExtraHints, int titleRes, int iconRes) {
        builder.setItemCount(itemCount);
        builder.setMaxExtraHints(maxExtraHints);
        builder.setTitle(titleRes);
        builder.setIcon(iconRes);
        return builder.build();
    }

    // entryCount pairs in one question, itemCount questions in a run.
    public static Mode buildMatch(QuizModeBuilder builder, int entryCount, int itemCount, int titleRes, int iconRes) {
        // The arguments pass straight through, since buildGrouped also takes entryCount before
        // itemCount.
        return buildGrouped(builder, entryCount, itemCount, titleRes, iconRes);
    }

    // itemCount sequences in a run, entryCount entries asked in one sequence.
    public static Mode buildSequential(QuizModeBuilder builder, int itemCount, int entryCount, int titleRes, int iconRes) {
        // This method takes itemCount first, unlike buildMatch, so the two are swapped when handed
        // to buildGrouped. Callers must follow each method's own parameter order.
        return buildGrouped(builder, entryCount, itemCount, titleRes, iconRes);
    }

    public static Mode buildGrouped(QuizModeBuilder builder, int entryCount, int itemCount, int titleRes, int iconRes) {
        builder.setEntryCount(entryCount);
        builder.setItemCount(itemCount);
        builder.setTitle(titleRes);
        builder.setIcon(iconRes);
        return builder.build();
    }
}
