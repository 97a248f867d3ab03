/*
 * Named options held in each Question's flags set, which starts empty.
 */
package quiz.model;

// Quiz flags.
public enum QuizFlag {

    SHOW_INFO,

    NO_QUESTION_ANIMATION,

    WIKI_LINKS,

    BONUS_HINTS_FOR_CORRECT_ANSWER,
    SHOW_HINTS,
    SHOW_EXTRA_HINTS,

    SHOW_TITLE;
}
