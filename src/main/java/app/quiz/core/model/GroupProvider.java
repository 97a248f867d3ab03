package app.quiz.core.model;

public interface GroupProvider {

    // Returns null for an unknown key.
    QuizGroup findGroup(String key);
}
