/*
 * Opens QuizActivity's About screen by clicking its menu text in a Robolectric run. It then checks
 * the listed texts and the intents that the contact and font rows start. click finds a view by its
 * exact text, climbs to the nearest clickable ancestor, clicks it and lets the main looper run for
 * a second. find and collect walk the view tree depth first.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AboutTest {

    /**
     * This is a field initializer, and JUnit makes a new test instance per method, so each test
     * gets a fresh activity.
     */
    QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
    AboutFragment about;

    @Before
    public void openAbout() {
        click("About");
        // The fragment is only there after the click's idle time has let its transaction run.
        about = (AboutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void showsAppInfoContactAndFontCredit() {
        assertEquals("About", activity.getTitle().toString());
        List<String> texts = collect(about.getListView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "Chemistry Quiz (3.3.1)", "Contact developers", "Font Domine")));
    }

    @Test
    public void clicksStartTheirIntentsAndFailuresCountAsHandled() {
        click("Contact developers");
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // once and in order.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"developers@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click("Font Domine");
        Intent font = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, font.getAction());
        assertEquals("https://fonts.google.com/specimen/Domine", font.getDataString());

        // A preference without a key makes the handling throw.
        assertTrue(about.onPreferenceTreeClick(new Preference(activity)));
    }

    void click(String text) {
        // A text view inside a list row is often not clickable itself, so the loop below climbs to
        // the first clickable parent. If no view has the text, find returns null and the loop
        // throws NullPointerException.
        View view = find(activity.findViewById(R.id.container), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View find(View view, String text) {
        // Matching is exact and stops at the first depth-first hit, so a text shown twice resolves
        // to the earlier view.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
