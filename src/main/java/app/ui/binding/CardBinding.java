package app.ui.binding;

import app.state.IncludedBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Concrete card binding with no variables; dirtyFlags stays 0 except while a rebind is being
 * requested.
 */
public final class CardBinding extends BaseCardBinding {
    /**
     * Maps layout view ids to indexes in the bound-view array; 16 entries, one per view slot from
     * 1 to 16.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362851, 1);
        VIEW_IDS.put(2131363249, 2);
        VIEW_IDS.put(2131363250, 3);
        VIEW_IDS.put(2131362663, 4);
        VIEW_IDS.put(2131362664, 5);
        VIEW_IDS.put(2131363324, 6);
        VIEW_IDS.put(2131363325, 7);
        VIEW_IDS.put(2131363592, 8);
        VIEW_IDS.put(2131363593, 9);
        VIEW_IDS.put(2131363352, 10);
        VIEW_IDS.put(2131363353, 11);
        VIEW_IDS.put(2131362456, 12);
        VIEW_IDS.put(2131362457, 13);
        VIEW_IDS.put(2131363140, 14);
        VIEW_IDS.put(2131362828, 15);
        VIEW_IDS.put(2131363779, 16);
    }

    /**
     * Guarded by this object so a clear cannot interleave with a pending-bindings check on another
     * thread.
     */
    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True while any dirty bit is set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public CardBinding(View root, TextView titleView, TextView subtitleView, IncludedBinding innerBinding, ConstraintLayout contentLayout, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView footerView) {
        super(root, titleView, subtitleView, innerBinding, contentLayout, valueOne, valueTwo, valueThree, valueFour, footerView);
    }

    /**
     * No observable fields are bound, so a change is never handled and never forces a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
