/*
 * Concrete binding for the views held by AbstractComposeImageBinding. It adds a static id-to-index
 * table and a word of dirty flags. The flags are read and written only while holding the binding's
 * own monitor. With no variables to observe, it never marks itself for a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import com.welnevo.xmartplace.R;

public final class ComposeImageDataBinding extends AbstractComposeImageBinding {
  /**
   * Filled once at class load with eight view ids, each keyed to an index from 1 to 8; for
   * example, R.id.imgQr maps to 2 and R.id.textCode maps to 7.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.titleQr, 1);
      viewIdMap.put(R.id.imgQr, 2);
      viewIdMap.put(R.id.compose_image_mapped_view3, 3);
      viewIdMap.put(R.id.ivBack, 4);
      viewIdMap.put(R.id.lyInfoCard, 5);
      viewIdMap.put(R.id.imgBubbleInfo, 6);
      viewIdMap.put(R.id.textCode, 7);
      viewIdMap.put(R.id.compose_image_mapped_view8, 8);
  }

  /**
   * Any non-zero value makes hasPendingBindings answer true.
   */
  public long mDirtyFlags;

  public ComposeImageDataBinding(View root, ComposeView composeView, ImageView imageView1,
                                 ImageView imageView2, TextView titleText) {
    super(root, composeView, imageView1, imageView2, titleText);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A plain long write is not atomic in Java, so the write takes the same monitor as
      // hasPendingBindings and neither side can see a torn value.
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
    // Returns false for every field id, so a changed observable never marks this binding dirty.
    return false;
  }

}
