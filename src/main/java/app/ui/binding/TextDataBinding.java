package app.ui.binding;

import app.state.IncludedBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;


/**
 * Data-bound form of AbstractTextBinding; viewIdMap maps four view IDs to indices 1 to 4.
 */
public final class TextDataBinding extends AbstractTextBinding {
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(2131362242, 1);
      viewIdMap.put(2131364144, 2);
      viewIdMap.put(2131363070, 3);
      viewIdMap.put(2131364124, 4);
  }

  /**
   * Zero means nothing is pending; hasPendingBindings reads it under the object lock.
   */
  public long mDirtyFlags;

  public TextDataBinding(View root, IncludedBinding includedBinding, TextView titleText,
                         TextView subtitleText) {
    super(root, includedBinding, titleText, subtitleText);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    return false;
  }

}
