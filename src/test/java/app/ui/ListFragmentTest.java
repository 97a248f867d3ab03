/*
 * Drives the list-matching screen of a quiz started through QuizRun by sending made-up touch
 * events to its rows, then checks the model, the score and the sounds. row scrolls a row into view
 * before returning its child view. tapRow and drag send one gesture each and idle the main looper
 * so the handlers run. solve reads the model's live answers array, where answers[i] is the entry
 * shown beside row i, and swaps each entry into its own row. The tests cover two matching modes, a
 * sequence mode that asks one entry at a time, drags and long presses, and state kept when the
 * activity is recreated.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.fragments.ModeCompleteFragment;
import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.quiz.fragments.QuizRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import audio.SoundPlayer;
import quiz.model.SequenceQuestion;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest extends QuizRun {

    /**
     * Casts whatever screen the quiz shows now, so it only works while a list question is on
     * screen and not once a ModeCompleteFragment has replaced it.
     */
    static ListFragment list(QuizFragment quiz) {
        return (ListFragment) quiz.getScreen();
    }

    // The row shown at position, scrolled into view.
    static View row(ListFragment screen, int position) {
        // A row outside the visible range has no child view, so setSelection scrolls to it and
        // idling lets the list lay out again before the lookup.
        ListView list = screen.listView;
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            idle();
        }
        // Children are indexed from the first visible row: with rows 3 to 7 on screen, position 5
        // is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void touch(View view, long down, int action, float x) {
        // All events of one gesture share its down time, which ties them into a single gesture; y
        // is fixed at 10 and only x changes.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 10, 0);
        view.dispatchTouchEvent(event);
        // Events from obtain come from a shared pool, so each one is recycled once it has been
        // dispatched.
        event.recycle();
    }

    static void tapRow(ListFragment screen, int position) {
        View view = row(screen, position);
        long down = SystemClock.uptimeMillis();
        // A down and an up at the same x with no idling between make a tap; idling afterwards runs
        // whatever the click handling posted.
        touch(view, down, MotionEvent.ACTION_DOWN, 10);
        touch(view, down, MotionEvent.ACTION_UP, 10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A finger that goes down on the row and drags on.
    static void drag(ListFragment screen, int position) {
        View view = row(screen, position);
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, 10);
        // A move of 190 pixels to the right turns the gesture into a drag; in solve, a drag over a
        // row after another row was tapped swaps their answers.
        touch(view, down, MotionEvent.ACTION_MOVE, 200);
        touch(view, down, MotionEvent.ACTION_UP, 200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View side(ListFragment screen, int position, int id) {
        // Finds the row's question or answer container by id and returns its first child, which is
        // the view shown for that side.
        return ((ViewGroup) row(screen, position).findViewById(id)).getChildAt(0);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static boolean wrongPlayed() {
        // True once the wrong-answer sound has been played through the player's sound pool.
        return shadowOf(SoundPlayer.getInstance().pool).wasResourcePlayed(R.raw.wrong);
    }

    // Brings each row's answer beside it: a tap on the row, then a drag over the row holding it.
    static void solve(ListFragment screen) {
        // answers is read only once, so the check at the end of each step passes only because the
        // model changes this same array in place.
        int[] answers = screen.listModel.answers;
        for (int i = 0; i < answers.length; i++) {
            // A row that already holds its own entry is skipped. After step i, rows 0 to i hold
            // their own entries, so the search below can only find a j greater than i.
            if (answers[i] == i) continue;
            int j = 0;
            while (answers[j] != i) j++;
            // The tap selects row i and the drag over row j then swaps the two, which brings entry
            // i to row i.
            tapRow(screen, i);
            drag(screen, j);
            assertEquals(i, answers[i]);
        }
    }

    @Test
    public void matchAcidFormulasToTheirNames() {
        // Eight rows, none of them matched yet. Each row shows entry i's name on the question side
        // and, on the answer side, the formula of the entry placed beside it.
        QuizFragment quiz = start("Inorg_Acids_Match");
        ListFragment screen = list(quiz);
        int[] answers = screen.listModel.answers;
        assertEquals(8, screen.adapter.getCount());
        assertEquals(0, screen.listModel.countMatched());
        for (int i = 0; i < 8; i++) {
            assertEquals(screen.listModel.question.getEntry(i).getDisplayText(screen.requireContext(), "name").toString(),
                    text(side(screen, i, R.id.row_question)));
            assertEquals(screen.listModel.question.getEntry(answers[i]).getDisplayText(screen.requireContext(), "formula").toString(),
                    text(side(screen, i, R.id.row_answer)));
        }

        // A swap that matches nothing: a mistake, and the answers have moved.
        int a = 0, b = 1;
        while (answers[a] == b || answers[b] == a) b++;
        // The loop above moved b on until neither row would match after the swap, since row a gets
        // before[b] and row b gets before[a]. For example, if answers[0] is 1, b skips to 2.
        int[] before = answers.clone();
        tapRow(screen, a);
        // The first tap only selects a row; a tap on a second row swaps the two answers at once.
        assertEquals(a, screen.listModel.selected);
        tapRow(screen, b);
        assertEquals(before[b], answers[a]);
        assertEquals(before[a], answers[b]);
        // A swap that matches nothing counts one mistake and plays the wrong sound.
        assertEquals(1, quiz.state.mistakes);
        assertTrue(wrongPlayed());

        // The adapter is kept here because solving the last row replaces the screen with the one
        // for the next question.
        ListAdapter adapter = screen.adapter;
        solve(screen);
        // Once every row matches, the adapter is locked, the eight rows score 8, and a second
        // matching screen takes the place of this one.
        assertTrue(adapter.locked);
        assertEquals(8, quiz.state.score);
        assertEquals(1, quiz.state.mistakes);
        assertNotSame(screen, quiz.getScreen());
        // Solving the second question ends the mode, and its result adds the two questions' 8
        // points to make 16.
        solve(list(quiz));
        ModeCompleteFragment result = (ModeCompleteFragment) quiz.getScreen();
        assertEquals(16, result.result.score);
    }

    @Test
    public void matchHydrocarbonPictures() {
        QuizFragment quiz = start("Org_Hydrocarbons_Match");
        ListFragment screen = list(quiz);
        // This mode shows pictures on the answer side instead of text.
        for (int i = 0; i < 8; i++) assertTrue(side(screen, i, R.id.row_answer) instanceof ImageView);
        solve(screen);
        assertEquals(8, quiz.state.score);
        // solve makes only swaps that match, so it adds no mistake; a questionCount of 2 shows the
        // quiz moved on to its second question.
        assertEquals(0, quiz.state.mistakes);
        assertEquals(2, quiz.questionCount);
    }

    @Test
    public void sixAsksNamesAndTakesSymbols() {
        QuizFragment quiz = start("Elem_13_Six");
        ListFragment screen = list(quiz);
        // The sequence asks one entry at a time and shows its name above the list;
        // getSelectedIndex is the entry being asked now.
        SequenceQuestion sequence = (SequenceQuestion) screen.listModel.question;
        assertEquals(3, screen.adapter.getCount());
        int asked = sequence.getSelectedIndex();
        assertEquals(sequence.getEntry(asked).getDisplayText(screen.requireContext(), "name").toString(),
                text(screen.questionView.getChildAt(0)));

        // findPosition maps a row to its entry index. The tap goes to row 1 if row 0 holds the
        // asked entry and to row 0 otherwise, so it always misses.
        tapRow(screen, screen.adapter.findPosition(0) == asked ? 1 : 0);
        // A wrong tap leaves the sequence at its start and counts a mistake.
        assertEquals(0, sequence.position);
        assertEquals(1, quiz.state.mistakes);
        assertTrue(wrongPlayed());

        // Each right tap removes one row, so 3, then 2, then 1 rows remain; the row holding the
        // asked entry shows that entry's symbol.
        for (int k = 0; k < 3; k++) {
            assertEquals(3 - k, screen.adapter.getCount());
            int position = 0;
            while (screen.adapter.findPosition(position) != sequence.getSelectedIndex()) position++;
            assertEquals(sequence.getEntry(sequence.getSelectedIndex()).getDisplayText(screen.requireContext(), "symbol").toString(),
                    text(side(screen, position, R.id.row_answer)));
            tapRow(screen, position);
        }
        // Three right taps score 3 and end the question.
        assertEquals(3, quiz.state.score);
        assertNotSame(screen, quiz.getScreen());
    }

    @Test
    public void dragsAndLongPressesSelectOrSwapAndMatchedRowsStay() {
        // Starts from the first row that is not yet matched, since a matched row takes no
        // selection or swap, as the second half of this test checks.
        QuizFragment quiz = start("Inorg_Acids_Match");
        ListFragment screen = list(quiz);
        int[] answers = screen.listModel.answers;
        int[] before = answers.clone();
        int a = 0;
        while (screen.listModel.isMatched(a)) a++;
        // Two drags over the same row leave it selected and swap nothing.
        drag(screen, a);
        drag(screen, a);
        assertEquals(a, screen.listModel.selected);
        // After a tap on row a, the idling between the down and the up turns the next touch into a
        // long press, which leaves row a selected.
        tapRow(screen, a);
        View view = row(screen, a);
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, 10);
        idle();
        touch(view, down, MotionEvent.ACTION_UP, 10);
        assertEquals(a, screen.listModel.selected);
        // A last tap clears the selection. No swap happened, so the answers are unchanged.
        tapRow(screen, a);
        assertArrayEquals(before, answers);
        assertEquals(-1, screen.listModel.selected);

        // Row j holds entry 0; a tap on row 0 and a drag over row j bring that entry to row 0 and
        // match it.
        int j = 0;
        while (answers[j] != 0) j++;
        tapRow(screen, 0);
        drag(screen, j);
        int[] matched = answers.clone();
        // Row 0 is now matched. Tapping it, tapping another row and dragging over row 0 change
        // nothing and count no mistake.
        tapRow(screen, 0);
        tapRow(screen, j == 1 ? 2 : 1);
        drag(screen, 0);
        assertArrayEquals(matched, answers);
        assertEquals(0, quiz.state.mistakes);

        // In sequence mode a drag over the asked row neither answers it nor counts a mistake.
        quiz = start("Elem_13_Six");
        screen = list(quiz);
        SequenceQuestion sequence = (SequenceQuestion) screen.listModel.question;
        int position = 0;
        while (screen.adapter.findPosition(position) != sequence.getSelectedIndex()) position++;
        drag(screen, position);
        assertEquals(0, sequence.position);
        assertEquals(0, quiz.state.mistakes);
    }

    @Test
    public void rotationKeepsThePairsAndTheSequence() {
        // Tapping row 0 and then row j swaps entry 0 into row 0; a third tap selects another row,
        // free, which is left pending across recreation.
        QuizFragment quiz = start("Inorg_Acids_Match");
        ListFragment screen = list(quiz);
        int[] answers = screen.listModel.answers;
        int j = 0;
        while (answers[j] != 0) j++;
        tapRow(screen, 0);
        tapRow(screen, j);
        int free = j == 2 ? 1 : 2;
        tapRow(screen, free);
        int[] made = answers.clone();
        // Recreating the activity replaces its fragments, so the quiz and its screen are fetched
        // again before checking.
        controller.recreate();
        idle();
        screen = list(quiz());
        // The pairs and the pending selection survive, and row 0 still shows entry 0's formula.
        assertArrayEquals(made, screen.listModel.answers);
        assertEquals(free, screen.listModel.selected);
        assertEquals(screen.listModel.question.getEntry(0).getDisplayText(screen.requireContext(), "formula").toString(),
                text(side(screen, 0, R.id.row_answer)));

        quiz = start("Elem_13_Six");
        screen = list(quiz);
        SequenceQuestion sequence = (SequenceQuestion) screen.listModel.question;
        int position = 0;
        while (screen.adapter.findPosition(position) != sequence.getSelectedIndex()) position++;
        // One right tap moves the sequence to position 1 and leaves 2 rows. After recreation the
        // same entry is still asked and its name is still shown.
        tapRow(screen, position);
        int asked = sequence.getSelectedIndex();
        controller.recreate();
        idle();
        screen = list(quiz());
        sequence = (SequenceQuestion) screen.listModel.question;
        assertEquals(1, sequence.position);
        assertEquals(asked, sequence.getSelectedIndex());
        assertEquals(2, screen.adapter.getCount());
        assertEquals(sequence.getEntry(asked).getDisplayText(screen.requireContext(), "name").toString(),
                text(screen.questionView.getChildAt(0)));
    }
}
