/*
 * Shows a confirmation page for one catalog group, looked up by its argument key when the fragment
 * is created. Confirming gathers the mode names of that group and, depth first, of its subgroups,
 * resets their saved progress, posts a ResetProgressEvent on the EventBus and leaves the page;
 * cancelling only leaves.
 */
package app.quiz.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.quiz.core.R;
import app.quiz.core.Services;
import app.quiz.core.event.ResetProgressEvent;
import app.quiz.core.model.GroupProvider;
import app.quiz.core.model.QuizGroup;
import app.quiz.core.ui.BaseFragment;
import audio.SoundPlayer;
import quiz.app.core.modes.Progress;

/**
 * Asks before resetting the progress of the group named by the "group-name" argument: its own
 * modes and those of its subgroups, since the group's page leads to them all.
 */
public class ResetProgressFragment extends BaseFragment {

    public QuizGroup group;

    @Override
    public int getTitleRes() {
        return R.string.menu_reset_progress;
    }

    @Override
    public String getName() {
        return "ResetProgress";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The group is resolved once per creation from the shared catalog, and onCreateView and
        // confirm both read this field afterwards.
        group = Services.getGroupProvider().findGroup(getArguments().getString("group-name"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reset_progress, container, false);
        TextView question = root.findViewById(R.id.reset_question);
        question.setText(getString(R.string.menu_reset_question, getString(group.titleRes)));
        root.findViewById(R.id.reset_confirm).setOnClickListener(v -> confirm());
        root.findViewById(R.id.reset_cancel).setOnClickListener(v -> close());
        return root;
    }

    public void confirm() {
        List<String> names = new ArrayList<>();
        addModes(Services.getGroupProvider(), group, names);
        // Progress is reset before the event is posted and before the page closes, and the event
        // carries the group's key rather than the object.
        Progress.resetModes(requireContext(), names.toArray(new String[0]));
        EventBus.getDefault().post(new ResetProgressEvent(group.name));
        close();
    }

    public void close() {
        SoundPlayer.play(R.raw.button);
        // Popping the back stack after the state has been saved would throw, so in that case the
        // page stays open; the button sound plays either way.
        if (!getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().popBackStack();
        }
    }

    public static void addModes(GroupProvider provider, QuizGroup group, List<String> names) {
        // A group's own modes come before each subgroup's, depth first: group A with modes [a1]
        // and subgroup B, where B has modes [b1, b2], gives [a1, b1, b2]. A mode listed in two
        // groups is added twice.
        for (String name : group.modes) names.add(name);
        for (String key : group.subcategories) addModes(provider, provider.findGroup(key), names);
    }
}
