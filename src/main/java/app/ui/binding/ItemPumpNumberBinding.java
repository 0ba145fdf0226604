/*
 * Wraps one inflated pump item. The three-argument inflate inflates the FrameLayout detached and
 * adds it to parent when asked, and bind finds its number text by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * One pump of the refuel screen's pump grid (layout item_pump_number): its number.
 */
public final class ItemPumpNumberBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView pumpNumber;

    private ItemPumpNumberBinding(FrameLayout root) {
        this.root = root;
        this.pumpNumber = root.findViewById(R.id.pumpNumber);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemPumpNumberBinding bind(View view) {
        return new ItemPumpNumberBinding((FrameLayout) view);
    }

    public static ItemPumpNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root layout params that match that
     * parent's type without adding it. With a null parent, the item's own layout_ attributes are
     * dropped.
     */
    public static ItemPumpNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pump_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
