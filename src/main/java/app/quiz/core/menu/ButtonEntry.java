package app.quiz.core.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.quiz.core.R;

// A button under the main menu's grid: a label and an icon.
public abstract class ButtonEntry extends MenuEntry {

    public final int titleRes;
    public final int iconRes;

    public ButtonEntry(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public void bind(MenuEntry.Holder holder, Context context) {
        Holder h = (Holder) holder;
        h.title.setText(titleRes);
        h.icon.setImageResource(iconRes);
    }

    public static class Holder extends MenuEntry.Holder {

        public final TextView title;
        public final ImageView icon;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.menu_title);
            icon = view.findViewById(R.id.menu_icon);
        }
    }
}
