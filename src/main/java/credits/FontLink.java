package credits;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

/**
 * A credited font: its title, the url of its page and the key of the preference group it goes
 * in (null: the root screen). A copy is made from a filled-in builder.
 */
public final class FontLink {

    public String title;
    public String url;
    public String key;

    public FontLink() {
    }

    public FontLink(FontLink builder) {
        title = builder.title;
        url = builder.url;
        key = builder.key;
    }

    // A preference titled with the font that opens its page; its key is the url.
    public Preference createPreference(Context context) {
        Preference preference = new Preference(context);
        preference.setKey(url);
        preference.setTitle(title);
        preference.setSummary(url);
        preference.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        preference.setIconSpaceReserved(false);
        return preference;
    }
}
