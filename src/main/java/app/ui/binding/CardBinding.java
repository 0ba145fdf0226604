/*
 * Concrete card binding that BaseCardBinding.bind creates. It adds a table of view ids and a
 * dirty-flag word that is read and cleared under the instance's own lock, and it reports no change
 * for any field.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.welnevo.xmartplace.R;


public final class CardBinding extends BaseCardBinding {
    /**
     * Maps sixteen layout view ids to the indexes 1 to 16. The static block fills it once, when
     * the class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Both methods here touch it only inside synchronized (this), which keeps their 64-bit reads
     * and writes whole. It is public, so any other writer needs the same lock to get that.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.error_toolbar, 1);
        VIEW_IDS.put(R.id.nameTitle, 2);
        VIEW_IDS.put(R.id.nameValue, 3);
        VIEW_IDS.put(R.id.emailTitle, 4);
        VIEW_IDS.put(R.id.emailValue, 5);
        VIEW_IDS.put(R.id.phoneTitle, 6);
        VIEW_IDS.put(R.id.phoneValue, 7);
        VIEW_IDS.put(R.id.streetTitle, 8);
        VIEW_IDS.put(R.id.streetValue, 9);
        VIEW_IDS.put(R.id.postalCodeTitle, 10);
        VIEW_IDS.put(R.id.postalCodeValue, 11);
        VIEW_IDS.put(R.id.card_mapped_view12, 12);
        VIEW_IDS.put(R.id.card_mapped_view13, 13);
        VIEW_IDS.put(R.id.lyInfoCard, 14);
        VIEW_IDS.put(R.id.imgBubbleInfo, 15);
        VIEW_IDS.put(R.id.tvBubbleInfo, 16);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means nothing is pending; any set bit makes this report pending bindings.
            return this.dirtyFlags != 0L;
        }
    }

    public CardBinding(View root, TextView titleView, TextView subtitleView, IncludedBinding innerBinding, ConstraintLayout contentLayout, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView footerView) {
        super(root, titleView, subtitleView, innerBinding, contentLayout, valueOne, valueTwo, valueThree, valueFour, footerView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
