package app.quiz.core.event;

/**
 * Posted on the EventBus after saved progress is reset. target is the reset group's name,
 * "MainMenu" when every mode was reset.
 */
public class ResetProgressEvent {

    public final String target;

    public ResetProgressEvent(String target) {
        this.target = target;
    }
}
