package base;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

/**
 * A page of preferences: the page builds them in onCreatePreferences(String), and this applies
 * its isIconSpaceReserved and hasDivider.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    // A tree-click listener the page set while building; see onStart.
    public PreferenceManager.OnPreferenceTreeClickListener pageClickListener;

    public abstract void onCreatePreferences(String key);

    public boolean isIconSpaceReserved() {
        return true;
    }

    public boolean hasDivider() {
        return true;
    }

    // Loads the resource's preferences, from the one with this key down (the whole file for null).
    public void addPreferencesFromResource(int res, String key) {
        setPreferencesFromResource(res, key);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferences(rootKey);
        pageClickListener = getPreferenceManager().getOnPreferenceTreeClickListener();
        if (!isIconSpaceReserved() && getPreferenceScreen() != null) {
            clearIconSpace(getPreferenceScreen());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!hasDivider()) {
            setDivider(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // PreferenceFragmentCompat makes itself the tree-click listener on each start; a page's
        // own listener takes its place again.
        if (pageClickListener != null) {
            getPreferenceManager().setOnPreferenceTreeClickListener(pageClickListener);
        }
    }

    public static void clearIconSpace(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            preference.setIconSpaceReserved(false);
            if (preference instanceof PreferenceGroup) clearIconSpace((PreferenceGroup) preference);
        }
    }
}
