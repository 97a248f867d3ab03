package quiz.app.core.modes;

import android.os.Bundle;

import com.dralerex.quiz.modes.ModeModel;

import java.util.ArrayList;

/**
 * The multiple-choice screen's state: the buttons already answered (by view id) and whether a
 * right answer has locked the question.
 */
public class MultipleViewModel extends ModeModel {

    public final ArrayList<Integer> answeredIds = new ArrayList<>(4);
    public boolean locked;

    public boolean isAnswered(int id) {
        return answeredIds.contains(id);
    }

    public void markAnswered(int id) {
        if (!answeredIds.contains(id)) answeredIds.add(id);
    }

    @Override
    public void save(Bundle out) {
        out.putIntegerArrayList("answered", answeredIds);
        out.putBoolean("locked", locked);
    }

    @Override
    public void restore(Bundle in) {
        ArrayList<Integer> ids = in.getIntegerArrayList("answered");
        if (ids != null) answeredIds.addAll(ids);
        locked = in.getBoolean("locked");
    }
}
