package app.quiz.core.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.quiz.core.R;
import core.Mode;
import quiz.app.core.modes.Progress;

// A scored mode: besides its title and icon the row shows the saved progress.
public class QuizEntry extends ModeEntry {

    public QuizEntry(Mode mode) {
        super(mode);
    }

    @Override
    public void bind(MenuEntry.Holder holder, Context context) {
        super.bind(holder, context);
        Holder quizHolder = (Holder) holder;
        Progress progress = new Progress(context, name);
        int best = progress.get("best");
        // A main menu tile has room for the best score alone.
        quizHolder.progress.setText(quizHolder.main
                ? String.valueOf(best)
                : context.getString(R.string.menu_progress, best, progress.get("runs")));
    }

    public static class Holder extends ModeEntry.Holder {

        public final TextView progress;
        public final boolean main;

        public Holder(View view, boolean main) {
            super(view);
            progress = view.findViewById(R.id.menu_progress);
            this.main = main;
        }
    }
}
