/*
 * Binding for a layout with one label and no bound variables. The constructor maps two slots
 * through viewIdMap, passes the label in slot 1 to the superclass, clears the root's tag, sets
 * dirtyFlags to 1 and requests a rebind. invalidateAll only clears the flags and writes nothing to
 * the views. onFieldChange always returns false, so after the first pass hasPendingBindings stays
 * false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevo.xmartplace.R;
import databinding.ViewBinder;

public final class SingleLabelBinding extends BaseLabelViewHolder {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public SingleLabelBinding(final View view) {
        // 2 is the array length: slot 0 is the root LinearLayout and slot 1 the label.
        this(view, ViewBinder.mapBindings(view, 2, SingleLabelBinding.viewIdMap));
    }

    // The layout's views are mapped once and shared between the superclass and this class.
    private SingleLabelBinding(final View view, final Object[] bindings) {
        super(view, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Bit 1 is the only flag this class sets; it keeps hasPendingBindings true until the
            // first invalidateAll.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        // The label id goes to slot 1, which the constructor casts to TextView.
        viewIdMap.put(R.id.label, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }
}
