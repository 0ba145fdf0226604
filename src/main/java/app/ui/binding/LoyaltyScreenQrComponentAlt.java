/*
 * Carries the alliances screen's views without looking any of them up. There is no inflate or
 * bind, and the public constructor only stores the thirteen references it is given; getRoot
 * returns the ConstraintLayout passed in. Two members are nested bindings rather than views, bar
 * as IncludedBinding and allianceHeader as ImageTwoTextBinding, so their own views are reached
 * through them.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of the alliances screen (layout fragment_alliances), built by TaldeTroAlliancesFragment's
 * getViewBinding from the views it looks up.
 */
public final class LoyaltyScreenQrComponentAlt implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat allianceIndicator;
    public final ViewPager viewPager;
    public final IncludedBinding bar;
    public final CardView cardViewCarrefour;
    public final ComposeView composeCarrefour;
    public final ComposeView composeCard;
    public final LinearLayoutCompat contentLayout;
    public final ImageTwoTextBinding allianceHeader;
    public final LinearLayoutCompat lySwitch;
    public final SwitchCompat switchCarrefour;
    public final ComposeView tvUnlinkCarrefourCard;
    public final TextView tvPrice;

    /**
     * Nothing here checks the arguments, so a null passed in stays null in its field. The caller
     * must supply each view of the layout.
     */
    public LoyaltyScreenQrComponentAlt(ConstraintLayout root, LinearLayoutCompat allianceIndicator, ViewPager viewPager,
            IncludedBinding bar, CardView cardViewCarrefour, ComposeView composeCarrefour, ComposeView composeCard,
            LinearLayoutCompat contentLayout, ImageTwoTextBinding allianceHeader, LinearLayoutCompat lySwitch,
            SwitchCompat switchCarrefour, ComposeView tvUnlinkCarrefourCard, TextView tvPrice) {
        this.root = root;
        this.allianceIndicator = allianceIndicator;
        this.viewPager = viewPager;
        // bar and allianceHeader are stored as given. This class does not bind them itself, so
        // they must already be bound when passed in.
        this.bar = bar;
        this.cardViewCarrefour = cardViewCarrefour;
        this.composeCarrefour = composeCarrefour;
        this.composeCard = composeCard;
        this.contentLayout = contentLayout;
        this.allianceHeader = allianceHeader;
        this.lySwitch = lySwitch;
        this.switchCarrefour = switchCarrefour;
        this.tvUnlinkCarrefourCard = tvUnlinkCarrefourCard;
        this.tvPrice = tvPrice;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
