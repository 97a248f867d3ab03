package common;

import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import logging.Logger;

/**
 * The About page's tree-click listener: a font link (a preference carrying a view intent) opens
 * its page; any other click goes to the fragment.
 */
public class FontClickListener implements PreferenceManager.OnPreferenceTreeClickListener {

    public final PreferenceFragmentCompat fragment;

    public FontClickListener(PreferenceFragmentCompat fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        Intent intent = preference.getIntent();
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return fragment.onPreferenceTreeClick(preference);
        }
        try {
            fragment.requireActivity().startActivity(intent);
        } catch (Exception e) {
            // No browser: the click is still handled.
            Logger.error("Cannot open " + intent.getData(), e);
        }
        return true;
    }
}
