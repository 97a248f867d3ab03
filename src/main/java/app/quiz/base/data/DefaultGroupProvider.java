package app.quiz.base.data;

import app.quiz.core.model.GroupProvider;
import app.quiz.core.model.QuizGroup;

/**
 * Groups by key. The main menu shows mainMenuGroup's subcategories after any extra groups listed
 * in groups.
 */
public class DefaultGroupProvider implements GroupProvider {

    public final QuizGroup[] all;
    public final QuizGroup[] groups = new QuizGroup[0];
    public final QuizGroup mainMenuGroup;

    public DefaultGroupProvider(QuizGroup[] all, String mainMenuKey) {
        this.all = all;
        mainMenuGroup = find(all, mainMenuKey);
    }

    @Override
    public QuizGroup findGroup(String key) {
        return find(all, key);
    }

    public static QuizGroup find(QuizGroup[] all, String key) {
        for (QuizGroup group : all) {
            if (group.name.equals(key)) return group;
        }
        return null;
    }
}
