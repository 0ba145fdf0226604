package app.ui.binding;

import app.state.IncludedBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.ViewBinder;

/**
 * Form binding with no bound variables; its dirty flag only records whether the first pass is
 * pending.
 */
public final class FormDetailBinding extends FormBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding counts as pending until a pass clears it.
   */
  public long dirtyFlags = -1L;

  static {
    // View resource id -> index in the mapped bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362242, 1);
    sViewsWithIds.put(2131363441,2);
    sViewsWithIds.put(2131362412,3);
    sViewsWithIds.put(2131364140,4);
    sViewsWithIds.put(2131362430,5);
    sViewsWithIds.put(2131364141,6);
    sViewsWithIds.put(2131363147,7);
    sViewsWithIds.put(2131362760,8);
    sViewsWithIds.put(2131362656,9);
    sViewsWithIds.put(2131363070,10);
    sViewsWithIds.put(2131363071,11);
    sViewsWithIds.put(2131362968,12);
    sViewsWithIds.put(2131362428,13);
    sViewsWithIds.put(2131363658,14);
    sViewsWithIds.put(2131362376,15);
  }

  public FormDetailBinding(View root) {
    // The size 16 must stay one more than the highest index in the map above.
    this(root, ViewBinder.mapBindings(root, 16, sViewsWithIds));
  }

  private FormDetailBinding(View _root, Object[] bindings) {
    // The included layout is bound only when its view exists; the other mapped views are passed as
    // they are, even if null.
    super(_root, bindings[1] != null ? IncludedBinding.bind((View) bindings[1]) : null, (ComposeView) bindings[15], (CheckBox) bindings[13], (GowTextField) bindings[9], (GowTextField) bindings[8], (TextView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized(this) {
      // Marks the first pass as needed before requesting it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate, so a pass only clears the pending state.
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that writes the flag.
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // No observed fields exist, so no change ever triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
