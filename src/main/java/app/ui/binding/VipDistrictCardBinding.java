/*
 * Binds a partner card: bind and inflate both call the public constructor, which resolves seven
 * child views with requireViewById, so a missing id throws at once. The root is kept as a plain
 * View, so no cast limits the root's type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** A partner card in the alliances pager (AllianceCardView): its art, logo, title, number and the add sign. */
public final class VipDistrictCardBinding implements ViewBinding {
    public final View root;
    public final ImageView ivTarjeta;
    public final ImageView ivCard;
    public final TextView tvTitle;
    public final TextView tvPanNumber;
    public final RelativeLayout rlInfo;
    public final ImageView ivAdd;
    public final View widgetAddCollabCard;

    /**
     * Being public, the constructor lets a caller wrap a view inflated elsewhere, provided it
     * still contains all seven ids.
     */
    public VipDistrictCardBinding(View root) {
        this.root = root;
        this.ivTarjeta = root.requireViewById(com.welnevo.xmartplace.R.id.ivTarjeta);
        this.ivCard = root.requireViewById(com.welnevo.xmartplace.R.id.ivCard);
        this.tvTitle = root.requireViewById(com.welnevo.xmartplace.R.id.tvTitle);
        this.tvPanNumber = root.requireViewById(com.welnevo.xmartplace.R.id.tvPanNumber);
        this.rlInfo = root.requireViewById(com.welnevo.xmartplace.R.id.rlInfo);
        this.ivAdd = root.requireViewById(com.welnevo.xmartplace.R.id.ivAdd);
        this.widgetAddCollabCard = root.requireViewById(com.welnevo.xmartplace.R.id.widgetAddCollabCard);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static VipDistrictCardBinding bind(View view) {
        return new VipDistrictCardBinding(view);
    }

    public static VipDistrictCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.welnevo.xmartplace.R.layout.vip_district_card, parent, false);
        // Adding by hand after inflating with false ends the same as attaching in the inflater,
        // except that a true flag with a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(view);
        return new VipDistrictCardBinding(view);
    }
}
