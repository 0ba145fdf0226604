/*
 * Describes the navigation from the home screen to the promotion detail screen, carrying one
 * required InfiniteComponentDataItem under the key "item". The constructor stores the item.
 * getArguments writes it into the bundle as a Parcelable or a Serializable, depending on which one
 * the item's class implements, and getActionId names the destination action.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionHomeFragmentToPromotionsDetailFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionHomeFragmentToPromotionsDetailFragment(@NonNull InfiniteComponentDataItem item) {
    // Fails at construction time, before any navigation, so getItem returns non-null unless the
    // public map is changed later.
    if (item == null) {
      throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("item", item);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("item")) {
      InfiniteComponentDataItem item = (InfiniteComponentDataItem) arguments.get("item");
      // The type check is on the declared class, not the instance, so the same branch is taken on
      // every call. A null item takes the Parcelable branch because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(InfiniteComponentDataItem.class) || item == null) {
        __result.putParcelable("item", Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(InfiniteComponentDataItem.class)) {
        __result.putSerializable("item", Serializable.class.cast(item));
      } else {
        // Reached only when InfiniteComponentDataItem is neither Parcelable nor Serializable, in
        // which case every getArguments call throws.
        throw new UnsupportedOperationException(InfiniteComponentDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_homeFragment_to_promotionsDetailFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public InfiniteComponentDataItem getItem() {
    return (InfiniteComponentDataItem) arguments.get("item");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionHomeFragmentToPromotionsDetailFragment that = (ActionHomeFragmentToPromotionsDetailFragment) object;
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
      return false;
    }
    // Items are compared with their own equals, and two null items count as equal.
    if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeFragmentToPromotionsDetailFragment(actionId=" + getActionId() + "){"
        + "item=" + getItem()
        + "}";
  }
}
