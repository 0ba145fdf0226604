/*
 * Concrete toolbar binding with no bound variables. Unlike the other data bindings here, its
 * constructor receives views that are already found and passes them straight to the superclass,
 * without mapping a slot array or requesting a rebind. VIEW_IDS maps six view ids to slots 1 to 6.
 * invalidateAll clears dirtyFlags, hasPendingBindings reports whether it is non-zero, and
 * onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import com.welnevo.xmartplace.R;

public final class ToolbarBindingImpl extends AbstractToolbarBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at Java's default of 0, and no method of this class sets it non-zero.
     */
    public long dirtyFlags;

    public ToolbarBindingImpl(final View view, final ComposeView composeView, final ComposeView composeView2, final AppCompatImageButton appCompatImageButton, final RelativeLayout relativeLayout) {
        super(view, composeView, composeView2, appCompatImageButton, relativeLayout);
    }

    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.dialog_bottom_space, 1);
        // Each id takes the next slot number, from 1 for dialog_bottom_space to 6 for
        // toolbar_mapped_view6.
        ToolbarBindingImpl.VIEW_IDS.put(R.id.header_close_back_button, 2);
        ToolbarBindingImpl.VIEW_IDS.put(R.id.tv_dialog_subtitle, 3);
        ToolbarBindingImpl.VIEW_IDS.put(R.id.tv_dialog_title, 4);
        ToolbarBindingImpl.VIEW_IDS.put(R.id.toolbar_mapped_view5, 5);
        ToolbarBindingImpl.VIEW_IDS.put(R.id.toolbar_mapped_view6, 6);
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
