/*
 * Concrete binding for the views held by AbstractTextBinding. It adds a static id-to-index table
 * and a dirty-flag word that is read and written under the binding's own monitor. It never marks
 * itself for a rebind.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.welnevo.xmartplace.R;


public final class TextDataBinding extends AbstractTextBinding {
  /**
   * Filled once at class load with four view ids mapped to indexes 1 to 4; for example,
   * R.id.form_toolbar maps to 1.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.form_toolbar, 1);
      viewIdMap.put(R.id.verify_mbway_title, 2);
      viewIdMap.put(R.id.verify_mbway_image, 3);
      viewIdMap.put(R.id.verify_mbway_phone, 4);
  }

  /**
   * A non-zero value makes hasPendingBindings answer true.
   */
  public long mDirtyFlags;

  public TextDataBinding(View root, IncludedBinding includedBinding, TextView titleText,
                         TextView subtitleText) {
    super(root, includedBinding, titleText, subtitleText);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Taken under the same monitor as hasPendingBindings, so the long write is never seen
      // half-done.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, int fieldId, Object object) {
    // Returns false for every field id, so no observable change sets a dirty flag.
    return false;
  }

}
