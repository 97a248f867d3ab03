package app.ui;

// A preference screen of the activity's container: the activity shows its title.
public interface SettingsPage {

    String getTitle();

    int getTitleRes();
}
