package quiz.model;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import core.Mode;

/**
 * The state of one run of a mode: the mode's question spec that saved questions are checked
 * against, the score and mistakes so far, and the run's flags.
 */
public final class QuizState {

    public final String modeName;
    public final int questionType;
    public final int entryCount;
    public final Set<String> answerFields;
    public final Set<String> questionFields;
    public final int maxExtraHints;
    public final EnumSet<QuizFlag> flags = EnumSet.noneOf(QuizFlag.class);

    public int score;
    public int mistakes;

    public QuizState(Mode mode) {
        modeName = mode.name;
        questionType = mode.type;
        entryCount = mode.entryCount;
        answerFields = new HashSet<>(Arrays.asList(mode.answerColumns));
        questionFields = new HashSet<>(Arrays.asList(mode.questionColumns));
        maxExtraHints = mode.maxExtraHints;
    }

    public boolean hasFlag(QuizFlag flag) {
        return flags.contains(flag);
    }

    // A run fails when it has more mistakes than right answers.
    public boolean isFailed() {
        return mistakes > score;
    }
}
