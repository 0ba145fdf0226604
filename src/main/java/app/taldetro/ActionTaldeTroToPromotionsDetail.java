/*
 * Describes the navigation action from TaldeTro to the promotions detail screen, carrying one
 * required InfiniteComponentDataItem. The constructor rejects null and stores the item.
 * getArguments writes it to a Bundle as a Parcelable or a Serializable, chosen by the item's
 * declared class. equals and hashCode delegate to the item's own equals and hashCode.
 */
package app.taldetro;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem;

import java.io.Serializable;
import java.util.HashMap;

import checksum.CoordinateFormatter;

import androidx.navigation.NavDirections;

public final class ActionTaldeTroToPromotionsDetail implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionTaldeTroToPromotionsDetail(InfiniteComponentDataItem item) {
    // Null is rejected here, so the Parcelable path below sees a null only if the public map was
    // changed.
    if (item == null) {
      throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("item", item);
  }

  @SuppressWarnings("unchecked")
  public final InfiniteComponentDataItem getItem() {
    return (InfiniteComponentDataItem) arguments.get("item");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionTaldeTroToPromotionsDetail that = (ActionTaldeTroToPromotionsDetail) object;
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
      return false;
    }
    // Equality of two actions follows InfiniteComponentDataItem.equals, so it is only as
    // fine-grained as that class defines it.
    if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return CoordinateFormatter.combineHash(31, getItem() != null ? getItem().hashCode() : 0, 31, R.id.action_taldeTroFragment_to_promotionsDetailFragment);
  }

  @Override
  public final int getActionId() {
    return R.id.action_taldeTroFragment_to_promotionsDetailFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("item")) {
      InfiniteComponentDataItem item = (InfiniteComponentDataItem) arguments.get("item");
      // The choice depends on the declared class, not the runtime value, so every item of this
      // type takes the same branch.
      if (Parcelable.class.isAssignableFrom(InfiniteComponentDataItem.class) || item == null) {
        __result.putParcelable("item", Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(InfiniteComponentDataItem.class)) {
        __result.putSerializable("item", Serializable.class.cast(item));
      } else {
        // Thrown while the Bundle is built if the class is neither Parcelable nor Serializable;
        // construction itself does not check this.
        throw new UnsupportedOperationException(InfiniteComponentDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final String toString() {
    return "ActionTaldeTroFragmentToPromotionsDetailFragment(actionId=" + getActionId() + "){"
        + "item=" + getItem()
        + "}";
  }

}
