/*
 * Parcelable saved state that keeps five sheet settings alongside the superclass state. One
 * constructor copies them from a BottomSheetBehavior's fields. The Parcel constructor reads them
 * back in exactly the order writeToParcel writes them.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.coordinator.SavedStateCreator;
import app.state.BaseSavedState;

public final class SheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(1);
    public final int expandedOffset;
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;

    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.expandedOffset = source.readInt();
        this.peekHeight = source.readInt();
        // Booleans travel as ints; only 1 reads back as true, so any other stored value becomes
        // false.
        this.fitToContents = source.readInt() == 1;
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // Superclass state must be written first, because the Parcel constructor lets the
        // superclass read its part before these five ints; reordering either side shifts every
        // value.
        super.writeToParcel(destination, flags);
        destination.writeInt(this.expandedOffset);
        destination.writeInt(this.peekHeight);
        destination.writeInt(this.fitToContents ? 1 : 0);
        destination.writeInt(this.hideable ? 1 : 0);
        destination.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public SheetSavedState(AbsSavedState superState, BottomSheetBehavior<?> behavior) {
        super(superState);
        this.expandedOffset = behavior.L;
        this.peekHeight = behavior.e;
        this.fitToContents = behavior.b;
        this.hideable = behavior.I;
        this.skipCollapsed = behavior.J;
    }
}
