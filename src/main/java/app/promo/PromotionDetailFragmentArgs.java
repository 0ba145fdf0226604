/*
 * Holds the one required navigation argument "item" for the promotion detail screen. fromBundle
 * checks that the key is present, that the item type can travel in a Bundle and that the value is
 * non-null, then stores it in the map. getItem, equals, hashCode and toString all read it back
 * from that map.
 */
package app.promo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

import util.EventModelFactory;

public final class PromotionDetailFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "item" maps to an InfiniteComponentDataItem.
     */
    public final HashMap arguments;

    public PromotionDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static PromotionDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PromotionDetailFragmentArgs __result = new PromotionDetailFragmentArgs();
        // A missing key is an error because the argument has no default value.
        if (EventModelFactory.hasArgument(bundle, "item", PromotionDetailFragmentArgs.class)) {
            // Checked at call time, before the value is read; throws if InfiniteComponentDataItem
            // is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(InfiniteComponentDataItem.class) && !Serializable.class.isAssignableFrom(InfiniteComponentDataItem.class)) {
                throw new UnsupportedOperationException(InfiniteComponentDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // bundle.get returns the value whatever its stored type, so a value of another type
            // fails here with ClassCastException.
            InfiniteComponentDataItem item = (InfiniteComponentDataItem)bundle.get("item");
            if (item == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("item", item);
        } else {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public InfiniteComponentDataItem getItem() {
        return (InfiniteComponentDataItem)this.arguments.get("item");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && PromotionDetailFragmentArgs.class == object.getClass()) {
            PromotionDetailFragmentArgs thatObj = (PromotionDetailFragmentArgs)object;
            // Presence of the key is compared first, so an object made with the bare constructor
            // (no item) never equals one built by fromBundle.
            if (this.arguments.containsKey("item") != thatObj.arguments.containsKey("item")) {
                return false;
            } else {
                return this.getItem() != null ? this.getItem().equals(thatObj.getItem()) : thatObj.getItem() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // With no item the hash is 31; otherwise 31 plus the item's hash, consistent with equals
        // using item.equals.
        return (31 + (this.getItem() != null ? this.getItem().hashCode() : 0));
    }

    public String toString() {
        return "PromotionDetailFragmentArgs{item=" + this.getItem() + "}";
    }
}
