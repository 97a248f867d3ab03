// Stand-in for the ads SDK (not rebuilt here): no network; an app-open ad "loads" at once on this
// machine, and its show reports to the listener at once. Only the members the app calls.
package q5;

/** Wraps an object (the activity an ad is shown over) for an SDK call. */
public final class ObjectWrapper {

    public final Object object;

    public ObjectWrapper(Object object) {
        this.object = object;
    }
}
