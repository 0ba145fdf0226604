/*
 * Data-binding class for a steps layout. The public constructor maps rootView's views into an
 * eight-slot array using viewIdIndex. It passes the compose view, an optional included toolbar
 * binding, the recycler and the steps view to the superclass, then marks itself dirty and requests
 * a rebind. executeBindings writes nothing to the views and only clears the dirty flags.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.util.customview.StepsCustomView;

public final class StepsLayoutBinding extends AbstractStepsBinding {

    /**
     * No id maps to slot 0; the constructor reads slot 0 as a ConstraintLayout.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending, which is what hasPendingBindings reports; the
     * constructor sets it to 0x1 and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array.
    static {
        viewIdIndex.put(R.id.error_toolbar, 1);
        viewIdIndex.put(R.id.stepsView, 2);
        viewIdIndex.put(R.id.scrollViewLoyalty, 3);
        viewIdIndex.put(R.id.txtSignupHeader, 4);
        viewIdIndex.put(R.id.rvSteps, 5);
        viewIdIndex.put(R.id.steps_mapped_view6, 6);
        viewIdIndex.put(R.id.steps_compose_view, 7);
    }

    public StepsLayoutBinding(View rootView) {
        this(rootView, mapBindings(rootView, 8, viewIdIndex));
    }

    private StepsLayoutBinding(View rootView, Object[] bindings) {
        // Slot 1 may be null, in which case no included binding is built and null is passed on.
        super(
                rootView,
                ((ComposeView) bindings[7]),
                bindings[1] != null ? IncludedBinding.bind((View) bindings[1]) : null,
                ((RecyclerView) bindings[5]),
                ((StepsCustomView) bindings[2]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings use for
            // their reads and writes.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int bindingField, Object object) {
        // Returning false reports that no observed field change needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }
}
