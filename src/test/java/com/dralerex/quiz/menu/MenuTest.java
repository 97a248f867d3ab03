/*
 * Robolectric tests of the main menu and its pages in a QuizActivity, run at a phone size and once
 * at a tablet size. Helpers find menu rows by text in the RecyclerView, click them and advance the
 * main looper one second, while titles binds every adapter item off screen so rows outside the
 * visible area are listed too. The test object subscribes itself to the default EventBus only
 * around reset actions and records each ResetProgressEvent's target. The tests cover group and
 * page contents, back navigation, a doubled tap, resetting all progress or one group's progress,
 * and the promo dialog.
 */
package com.dralerex.quiz.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.QuizActivity;
import com.dralerex.quiz.fragments.TableFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.quiz.core.Services;
import app.quiz.core.event.ResetProgressEvent;
import app.quiz.core.fragment.ResetProgressFragment;
import quiz.app.core.dialogs.PromoDialog;
import quiz.app.core.modes.Progress;
import quiz.model.QuizState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MenuTest {

    /**
     * These are the main-menu group titles in display order. assertMainMenu expects them followed
     * by FOOTERS.
     */
    static final List<String> GROUPS = Arrays.asList("Inorganic Chemistry", "Organic Chemistry", "Chemical Elements", "Mixed Compounds");
    static final List<String> FOOTERS = Arrays.asList("About", "Reset all progress", "More quizzes");

    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity and
     * an empty event list.
     */
    QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
    List<Object> events = new ArrayList<>();

    /**
     * Events arrive only while this object is registered, and tests register just around the click
     * that should post a reset.
     */
    @Subscribe
    public void onEvent(ResetProgressEvent event) {
        events.add(event.target);
    }

    @Test
    public void startShowsGroupsInRowsOfTwoAndTheFooters() {
        assertMainMenu();
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    public void startOnTabletShowsTheSameRows() {
        assertMainMenu();
    }

    @Test
    public void groupOpensItsPageAndBackReturns() {
        click("Inorganic Chemistry");
        assertEquals("Inorganic Chemistry", activity.getTitle().toString());
        assertEquals(Arrays.asList("Nonmetal Compounds", "Metal Compounds", "Inorganic Acids", "Ions", "Salts"), titles());
        click("Nonmetal Compounds");
        // The nonmetal page lists ten items.
        assertEquals(10, titles().size());

        // Each back press pops one page. After two presses the main menu's title and groups
        // return.
        activity.onBackPressed();
        idle();
        assertEquals("Inorganic Chemistry", activity.getTitle().toString());
        activity.onBackPressed();
        idle();
        assertEquals(GROUPS, titles().subList(0, 4));
        assertEquals("Chemistry Quiz", activity.getTitle().toString());
    }

    @Test
    public void pagesListSubgroupsThenModes() {
        click("Chemical Elements");
        assertEquals(Arrays.asList("All Elements", "Periods 1-3", "Period 4", "Period 5", "Period 6", "Period 7", "Periodic Table"), titles());
        activity.onBackPressed();
        idle();
        click("Mixed Compounds");
        assertEquals(Arrays.asList("Level 1", "Level 2", "All substances", "Flashcards", "Table"), titles());
        // A table mode opens the table screen for its name.
        click("Table");
        TableFragment table = (TableFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The table opened from the Mixed Compounds page must carry the mode named TableAll.
        assertEquals("TableAll", table.getMode().name);
    }

    @Test
    public void secondTapWhilePushIsPendingDoesNothing() {
        // Neither call idles, so the second row is tapped before the first push has run. Only one
        // back stack entry, for the first group, may result.
        tap("Organic Chemistry");
        tap("Chemical Elements");
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Organic Chemistry", activity.getTitle().toString());
    }

    @Test
    public void footersResetAllProgressAndShowPromo() {
        // A run is saved first so that the runs counter starts above zero. Reset all must bring it
        // to 0 and post exactly one event targeting MainMenu.
        saveRun("Inorg_Nonmetals_Multiple", 6);
        EventBus.getDefault().register(this);
        click("Reset all progress");
        EventBus.getDefault().unregister(this);
        assertEquals(0, new Progress(activity, "Inorg_Nonmetals_Multiple").get("runs"));
        assertEquals(Arrays.asList("MainMenu"), events);

        click("More quizzes");
        // The promo dialog is looked up by its tag.
        PromoDialog dialog = (PromoDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void resetProgressOfAGroupRefreshesItsPage() {
        // Two groups get progress. Resetting Inorganic Chemistry must clear the nonmetals record
        // while keeping the organic best of 5.
        saveRun("Inorg_Nonmetals_Multiple", 7);
        saveRun("Org_Hydrocarbons_Multiple", 5);
        click("Inorganic Chemistry");
        click("Nonmetal Compounds");
        assertTrue(texts().contains("Best 7 · played 1"));
        activity.onBackPressed();
        idle();

        // The reset is reached through the options menu, and its screen must ask about Inorganic
        // Chemistry before confirming.
        shadowOf(activity).clickMenuItem(R.id.menu_reset_progress);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ResetProgressFragment);
        assertTrue(texts().contains("Reset the progress of Inorganic Chemistry?"));

        EventBus.getDefault().register(this);
        activity.findViewById(R.id.reset_confirm).performClick();
        idle();
        EventBus.getDefault().unregister(this);
        assertEquals(Arrays.asList("Inorganic"), events);
        assertEquals(5, new Progress(activity, "Org_Hydrocarbons_Multiple").get("best"));
        click("Nonmetal Compounds");
        assertTrue(texts().contains("Best 0 · played 0"));
        assertFalse(texts().contains("Best 7 · played 1"));
    }

    void assertMainMenu() {
        assertEquals("Chemistry Quiz", activity.getTitle().toString());
        List<String> expected = new ArrayList<>(GROUPS);
        expected.addAll(FOOTERS);
        assertEquals(expected, titles());
        // Two rows of two groups, then one row of the three footers.
        int[] tops = new int[expected.size()];
        // getTop of each row's view shows the grid layout, since rows with equal tops sit on the
        // same line.
        for (int i = 0; i < tops.length; i++) tops[i] = row(expected.get(i)).getTop();
        assertEquals(tops[0], tops[1]);
        assertEquals(tops[2], tops[3]);
        assertTrue(tops[2] > tops[0]);
        assertEquals(tops[4], tops[5]);
        assertEquals(tops[4], tops[6]);
        assertTrue(tops[4] > tops[2]);
    }

    void saveRun(String name, int score) {
        // The state is built for the named mode through the group provider and saved as one
        // finished run with this score.
        QuizState state = new QuizState(Services.getGroupProvider().createMode(name));
        state.score = score;
        new Progress(activity, name).save(state);
    }

    void idle() {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void click(String text) {
        tap(text);
        idle();
    }

    // Clicks the menu row holding this text.
    void tap(String text) {
        // performClick returns false when the view has no click listener, so the assertion also
        // catches rows that cannot be clicked.
        assertTrue(row(text).performClick());
    }

    View row(String text) {
        RecyclerView list = activity.findViewById(R.id.list_modes);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children currently laid out are searched, so a row that is off screen is not
            // found, and the error lists the texts that are visible.
            if (collect(list.getChildAt(i), new ArrayList<>()).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("No row " + text + " in " + texts());
    }

    // The first text of each row of the menu's adapter, bound off screen (spacers have none).
    List<String> titles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.list_modes);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item gets a new holder of its own view type. Spacer items bind no TextView and
            // so add no title.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = collect(holder.itemView, new ArrayList<>());
            if (!texts.isEmpty()) titles.add(texts.get(0));
        }
        return titles;
    }

    List<String> texts() {
        return collect(activity.findViewById(R.id.container), new ArrayList<>());
    }

    static List<String> collect(View view, List<String> texts) {
        // The walk is depth-first in child order, so a row's first entry is the first TextView met
        // in it.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
