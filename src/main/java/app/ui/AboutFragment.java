/*
 * Builds the About settings page from an XML preference resource and adds one preference per font
 * credit link, seeding a single default credit into the shared AppSettings.fontEntries when that
 * is still null. Each link goes under the preference group named by its key, or onto the root
 * screen when no such group exists. A FontClickListener is then installed as the tree click
 * listener, and the "app_info" summary is filled with the app name plus AppSettings.getAppInfo().
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.dralerex.chemicals.R;

import base.BasePreferenceFragment;
import common.FontClickListener;
import common.FontEntries;
import credits.FontLink;
import settings.AppSettings;
import support.Feedback;

public class AboutFragment extends BasePreferenceFragment implements SettingsPage {
    @Override
    public final boolean isIconSpaceReserved() {
        return false;
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        // Any exception in this block, including a preference with a null key failing at equals,
        // is printed and the click is still reported as handled.
        try {
            String key = preference.getKey();
            if (key.equals("contact_developers")) {
                Feedback.contactDevelopers(this.requireContext());
                return true;
            }

            // Preferences with an attached intent launch it through the host activity; everything
            // else falls through to the default handling.
            if (preference.getIntent() != null) {
                this.requireActivity().startActivity(preference.getIntent());
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public final boolean hasDivider() {
        return false;
    }

    @Override
    public final String getTitle() {
        return "About";
    }

    @Override
    public final int getTitleRes() {
        return R.string.About;
    }

    @Override
    public final void onCreatePreferences(String key) {
        this.addPreferencesFromResource(R.xml.about, key);

        // The font list lives in a shared static, so it is seeded at most once while it stays set
        // and later page creations reuse it.
        FontEntries fontEntries = AppSettings.fontEntries;
        if (fontEntries == null) {
            FontLink builder = new FontLink();
            builder.title = "Font Domine";
            builder.url = "https://fonts.google.com/specimen/Domine";
            AppSettings.fontEntries = new FontEntries(11, new FontLink[]{new FontLink(builder)});
        }
        // Read again so the loop sees the entry just seeded, not the earlier null.
        fontEntries = AppSettings.fontEntries;

        if (fontEntries != null) {
            final Context context = this.getContext();
            for (FontLink link : (FontLink[]) fontEntries.value) {
                Preference preference = link.createPreference(context);
                String groupKey = link.key;
                Preference parent = null;
                if (groupKey != null) {
                    parent = this.findPreference(groupKey);
                }
                if (parent instanceof PreferenceGroup) {
                    ((PreferenceGroup) parent).addPreference(preference);
                } else {
                    // No matching group: a fresh preference goes to the root screen
                    this.getPreferenceScreen().addPreference(link.createPreference(context));
                }
            }
        }

        // Registered after the preferences are added.
        this.getPreferenceManager().setOnPreferenceTreeClickListener(new FontClickListener(this));
        Preference preference = this.findPreference("app_info");
        if (preference != null) {
            String appName = this.getResources().getString(R.string.app_name);
            String summary = appName + " (" + AppSettings.getAppInfo() + ")";
            // The summary is only set when the text differs from the current one, so an unchanged
            // value is not written again.
            if (!TextUtils.equals(summary, preference.getSummary())) {
                preference.setSummary(summary);
            }
        }
    }
}
