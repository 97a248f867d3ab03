/*
 * Carries a TableView's zoom and scroll through the platform's saved-instance Parcel.
 * writeToParcel appends three floats after the superclass's data, and CREATOR rebuilds an instance
 * by reading them back.
 */
package o2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

// A TableView's zoom and its scroll in cell units, kept across a re-creation.
public final class SavedState extends View.BaseSavedState {

    /**
     * Starts at 1, meaning unzoomed, so a state that never had a zoom set restores no zoom.
     */
    public float zoom = 1f;
    public float scrollX;
    public float scrollY;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    private SavedState(Parcel in) {
        super(in);
        // The reads follow the order writeToParcel writes in, zoom then scrollX then scrollY,
        // because a Parcel keeps no field names.
        zoom = in.readFloat();
        scrollX = in.readFloat();
        scrollY = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(zoom);
        out.writeFloat(scrollX);
        out.writeFloat(scrollY);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
