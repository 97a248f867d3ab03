package app.quiz.core.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.core.R;
import app.quiz.core.ui.FragmentNavigator;

/**
 * One cell of a menu list: it fills its holder's views and acts when clicked.
 */
public abstract class MenuEntry {

    public abstract void bind(Holder holder, Context context);

    /**
     * Returns true when a screen is being pushed; the menu then ignores clicks until its view
     * is made again.
     */
    public abstract boolean select(FragmentNavigator navigator);

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // Reports a click on its row to the listener with the row's adapter position.
    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public OnItemClickListener listener;

        public Holder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(getBindingAdapterPosition());
            }
        }
    }

    // A row with a title and an icon.
    public static class IconHolder extends Holder {

        public final TextView title;
        public final ImageView icon;

        public IconHolder(View view) {
            super(view);
            title = view.findViewById(R.id.menu_title);
            icon = view.findViewById(R.id.menu_icon);
        }

        public void show(int titleRes, int iconRes) {
            title.setText(titleRes);
            icon.setImageResource(iconRes);
        }
    }
}
