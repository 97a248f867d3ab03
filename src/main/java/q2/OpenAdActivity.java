package q2;

/** Marks an activity over which AdsOpenObserver may show an app-open ad. */
public interface OpenAdActivity {
}
