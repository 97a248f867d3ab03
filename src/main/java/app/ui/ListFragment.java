package app.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.quiz.modes.ListModel;
import com.dralerex.quiz.modes.ModeFragment;

import audio.SoundPlayer;
import quiz.model.DataEntry;
import quiz.model.SequenceQuestion;

/**
 * The list screen of Match (type 7) and Six (type 6) questions; each row's touches go through a
 * GestureHandler.
 * Match: row i pairs entry i's question side with the answer side of the entry that sits there;
 * the user moves answers between rows (a tap selects one, a second tap or a drag over another
 * row swaps them) until each sits beside its own question. A row that matches locks; a swap that
 * matches nothing is a mistake.
 * Six: the asked entry of a SequenceQuestion on top, the answers of its entries not yet used
 * below; a right pick asks the next entry, a wrong one is a mistake.
 */
public class ListFragment extends ModeFragment {

    public ListView listView;
    public ListAdapter adapter;
    public FrameLayout questionView;
    // Taps and drags are ignored while the screen is disabled (it is leaving).
    public boolean disabled;

    public ListModel listModel;

    public int padding;
    public int smallestFontSize;
    public int answerFontSize;
    public int questionFontSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listModel = getModel(ListModel.class, savedInstanceState);
        if (!isSequence() && listModel.answers == null) {
            listModel.shuffle(listModel.question.getEntryCount());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        padding = getResources().getDimensionPixelSize(R.dimen.answer_padding);
        smallestFontSize = getResources().getDimensionPixelSize(R.dimen.smallest_font_size);
        answerFontSize = getResources().getDimensionPixelSize(R.dimen.answer_font_size);
        questionFontSize = getResources().getDimensionPixelSize(R.dimen.question_font_size);

        questionView = view.findViewById(R.id.question_view);
        listView = view.findViewById(R.id.list_view);
        if (isSequence()) {
            showAsked();
        } else {
            questionView.setVisibility(View.GONE);
        }
        adapter = new ListAdapter(this);
        // A question done before a re-creation takes no more picks.
        adapter.locked = listModel.question.answered;
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
        adapter = null;
        questionView = null;
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        disabled = !enabled;
    }

    public boolean isSequence() {
        return listModel.question instanceof SequenceQuestion;
    }

    // A long press or a drag over the row at position (adapter index index): the row is the
    // target of a swap with the selected one.
    public static void performClick(ListFragment host, int index, int position) {
        if (index < 0 || host.adapter == null) return;
        host.adapter.setSelectedPosition(index, position);
    }

    // Match: the answers of rows from and to change places.
    public void onSwap(int from, int to) {
        int[] answers = listModel.answers;
        int moved = answers[from];
        answers[from] = answers[to];
        answers[to] = moved;

        QuizFragment quiz = getQuizFragment();
        boolean matched = false;
        for (int row : new int[]{from, to}) {
            if (listModel.isMatched(row)) {
                matched = true;
                if (quiz != null) quiz.onAnswer(true, rowRect(row));
            }
        }
        if (!matched) {
            wrongPick(quiz);
            return;
        }
        SoundPlayer.play(R.raw.win);
        if (listModel.countMatched() == answers.length) {
            adapter.locked = true;
            if (quiz != null) quiz.nextQuestion();
        }
    }

    // Six: the entry at index is picked as the answer of the asked one.
    public void onPick(int index) {
        SequenceQuestion sequence = (SequenceQuestion) listModel.question;
        QuizFragment quiz = getQuizFragment();
        if (index != sequence.getSelectedIndex()) {
            wrongPick(quiz);
            return;
        }
        if (quiz != null) quiz.onAnswer(true, rowRect(index));
        sequence.position++;
        SoundPlayer.play(R.raw.win);
        if (sequence.getSelectedIndex() < 0) {
            adapter.locked = true;
            if (quiz != null) quiz.nextQuestion();
        } else {
            showAsked();
        }
    }

    public void wrongPick(QuizFragment quiz) {
        if (quiz != null) {
            quiz.onAnswer(false, null);
            quiz.progress.update(1);
        }
        SoundPlayer.play(R.raw.wrong);
    }

    // Six: the question side of the asked entry (none once the sequence is finished).
    public void showAsked() {
        SequenceQuestion sequence = (SequenceQuestion) listModel.question;
        questionView.removeAllViews();
        DataEntry entry = sequence.getEntry(sequence.getSelectedIndex());
        if (entry != null) {
            questionView.addView(createChoiceView(entry, sequence.questionField, padding,
                    smallestFontSize, questionFontSize, false));
        }
    }

    // The shown row of adapter index index, in the screen's root view, or null.
    public Rect rowRect(int index) {
        View root = getView();
        if (listView == null || !(root instanceof ViewGroup)) return null;
        int first = listView.getFirstVisiblePosition();
        for (int i = 0; i < listView.getChildCount(); i++) {
            if (adapter.findPosition(first + i) != index) continue;
            View row = listView.getChildAt(i);
            Rect rect = new Rect();
            row.getDrawingRect(rect);
            ((ViewGroup) root).offsetDescendantRectToMyCoords(row, rect);
            return rect;
        }
        return null;
    }
}
