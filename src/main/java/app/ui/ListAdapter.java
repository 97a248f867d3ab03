package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.modes.ListModel;

import quiz.model.DataEntry;
import quiz.model.Question;
import quiz.model.SequenceQuestion;

/**
 * The rows of a ListFragment. Match: one row per pair, its adapter index the row's number. Six:
 * one row per entry not yet used, its adapter index the entry's index in the question.
 */
public final class ListAdapter extends BaseAdapter {

    public final ListFragment host;
    // Set once the question is done: no row takes a tap or a drag.
    public boolean locked;

    public ListAdapter(ListFragment host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        Question question = host.listModel.question;
        if (!host.isSequence()) return question.getEntryCount();
        int count = 0;
        for (int j = 0; j < question.getEntryCount(); j++) {
            if (((SequenceQuestion) question).isNotYetUsed(j)) count++;
        }
        return count;
    }

    // The adapter index of the row at position, or -1 when no row is there (any more).
    public int findPosition(int position) {
        Question question = host.listModel.question;
        if (position < 0) return -1;
        if (!host.isSequence()) return position < question.getEntryCount() ? position : -1;
        for (int j = 0; j < question.getEntryCount(); j++) {
            if (!((SequenceQuestion) question).isNotYetUsed(j)) continue;
            if (position == 0) return j;
            position--;
        }
        return -1;
    }

    @Override
    public Object getItem(int position) {
        return host.listModel.question.getEntry(findPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return findPosition(position);
    }

    /**
     * Picks the row of adapter index index. position is the list row a drag went over, which is
     * then the target of a swap with the selected row, or -1 for a tap. Six answers with a tapped
     * row; Match selects a tapped or dragged row (a second tap clears it) or swaps the answers of
     * the selected row and this one. Matched rows take no picks.
     */
    public void setSelectedPosition(int index, int position) {
        ListModel model = host.listModel;
        boolean dragged = position >= 0;
        if (host.isSequence()) {
            // A drag only scrolls the list.
            if (!dragged) host.onPick(index);
        } else if (!model.isMatched(index)) {
            if (model.selected >= 0 && model.selected != index) {
                int from = model.selected;
                model.selected = -1;
                host.onSwap(from, index);
            } else {
                model.selected = model.selected == index && !dragged ? -1 : index;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_list_row, parent, false);
        FrameLayout questionSide = row.findViewById(R.id.row_question);
        FrameLayout answerSide = row.findViewById(R.id.row_answer);
        questionSide.removeAllViews();
        answerSide.removeAllViews();

        ListModel model = host.listModel;
        Question question = model.question;
        int index = findPosition(position);
        DataEntry answer;
        int color = R.color.colorLightButton;
        if (host.isSequence()) {
            questionSide.setVisibility(View.GONE);
            answer = question.getEntry(index);
        } else {
            questionSide.setVisibility(View.VISIBLE);
            questionSide.addView(host.createChoiceView(question.getEntry(index), question.questionField,
                    host.padding, host.smallestFontSize, host.answerFontSize, false));
            answer = question.getEntry(model.answers[index]);
            if (model.isMatched(index)) {
                color = R.color.colorCorrectAnswer;
            } else if (model.selected == index) {
                color = R.color.colorSelectedAnswer;
            }
        }
        if (answer != null) {
            answerSide.addView(host.createChoiceView(answer, question.answerField,
                    host.padding, host.smallestFontSize, host.answerFontSize, false));
        }
        answerSide.getBackground().mutate().setColorFilter(
                new PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.MULTIPLY));

        GestureDetector detector = new GestureDetector(context, new GestureHandler(host, position));
        row.setOnTouchListener((view, event) -> detector.onTouchEvent(event));
        return row;
    }
}
