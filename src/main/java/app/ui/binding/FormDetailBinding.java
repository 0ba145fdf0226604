/*
 * mapBindings walks the inflated tree and fills a 16-slot array: slot 0 is the root and slots 1 to
 * 15 hold the ids listed in sViewsWithIds. The private constructor casts chosen slots into the
 * base fields. dirtyFlags marks a pending rebind: the constructor sets it to 1 and requests a
 * rebind, executeBindings clears it to 0, and hasPendingBindings reports any nonzero value. No
 * observable fields are tracked, so onFieldChange always returns false.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.ViewBinder;

public final class FormDetailBinding extends FormBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with all bits set, but the constructor overwrites it with 1 before requesting
   * the first rebind.
   */
  public long dirtyFlags = -1L;

  static {
    // View resource id -> index in the mapped bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.form_toolbar, 1);
    sViewsWithIds.put(R.id.rlContent,2);
    sViewsWithIds.put(R.id.form_detail_mapped_view3,3);
    sViewsWithIds.put(R.id.form_title_text,4);
    sViewsWithIds.put(R.id.form_detail_mapped_view5,5);
    sViewsWithIds.put(R.id.txtSubtitle,6);
    sViewsWithIds.put(R.id.lyPhone,7);
    sViewsWithIds.put(R.id.form_phone_field,8);
    sViewsWithIds.put(R.id.form_country_code_field,9);
    sViewsWithIds.put(R.id.verify_mbway_image,10);
    sViewsWithIds.put(R.id.linearInfo,11);
    sViewsWithIds.put(R.id.layoutConditions,12);
    sViewsWithIds.put(R.id.form_check_box,13);
    sViewsWithIds.put(R.id.termsText,14);
    sViewsWithIds.put(R.id.form_compose_view,15);
  }

  public FormDetailBinding(View root) {
    // 16 is the array length: index 0 plus the fifteen mapped ids.
    this(root, ViewBinder.mapBindings(root, 16, sViewsWithIds));
  }

  private FormDetailBinding(View _root, Object[] bindings) {
    // Slot 1, the toolbar, is bound only when found and is otherwise null. Slot 9, the
    // country-code field, becomes emailField, and slot 8, the phone field, becomes nameField.
    super(_root, bindings[1] != null ? IncludedBinding.bind((View) bindings[1]) : null, (ComposeView) bindings[15], (CheckBox) bindings[13], (GowTextField) bindings[9], (GowTextField) bindings[8], (TextView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized(this) {
      // Written under the lock because executeBindings and hasPendingBindings read and write the
      // flag under the same monitor.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
