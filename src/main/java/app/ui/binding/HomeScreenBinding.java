/*
 * Binds the club screen's layout: a header include, several containers and compose panels, two
 * view pagers with their tab indicators, three groups, and three card sections. inflate finds
 * every view with findViewById, which returns null for a missing id, so a missing plain view
 * leaves its field null instead of throwing. A missing card section makes card throw
 * NullPointerException. The constructor sets the final fields. inflate then sets the public
 * non-final fields, which stay null on a binding built through the constructor alone.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import android.view.LayoutInflater;
import com.google.android.material.tabs.TabLayout;
import com.welnevo.xmartplace.R;
import androidx.viewbinding.ViewBinding;

public final class HomeScreenBinding implements ViewBinding {
    /**
     * Built by IncludedBinding.bind from the view with id headerBinding.
     */
    public final IncludedBinding headerBinding;
    public final ComposeView composeFooter;
    public final ComposeView composeHeader;
    public final ComposeView composePanelOne;
    public final ComposeView composePanelTwo;
    public final LinearLayoutCompat contentContainer;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat root;
    public final LinearLayout footerContainer;
    public final LinearLayout listContainer;
    public final ConstraintLayout bottomLayout;
    public final ImageView logoImage;
    public final Group groupCollabsTitle;
    public final Group groupVpDistrictCarrousel;
    public final Group groupThree;
    public final RelativeLayout emptyStateLayout;
    public final CardView summaryCard;
    public final TextView emptyStateText;
    /**
     * The two indicator bindings are built by card, each from its own included card view.
     */
    public final CardComposeBinding leftIndicator;
    public final TextView titleText;
    public final CardComposeBinding rightIndicator;
    public final TextView subtitleText;
    public final ViewPager2 taldeTroPromoViewpager;
    public final ViewPager2 taldeTroVpdistrictViewpager;
    /** The views of the club screen outside the constructor's list, set by inflate. */
    public View taldeTroHeaderActive;
    public View taldeTroHeaderInactive;
    public TabLayout taldeTroPromoIndicator;
    public TabLayout taldeTroVpdistrictIndicator;
    public TextView toolbarBalanceText;
    public View vipDistrictLayout;
    public CardComposeBinding vipDistrictErrorCard;
    public ImageView retryLoyaltyAmount;

    /**
     * Stores only the views passed in. The eight later fields, from taldeTroHeaderActive to
     * retryLoyaltyAmount, are left for inflate to fill.
     */
    public HomeScreenBinding(final LinearLayoutCompat root, final IncludedBinding headerBinding, final ConstraintLayout contentLayout, final ConstraintLayout bottomLayout, final TextView titleText, final TextView subtitleText, final ComposeView composeHeader, final CardView summaryCard, final LinearLayoutCompat contentContainer, final ImageView logoImage, final RelativeLayout emptyStateLayout, final TextView emptyStateText, final ComposeView composePanelOne, final ComposeView composePanelTwo, final LinearLayout listContainer, final ViewPager2 taldeTroPromoViewpager, final ComposeView composeFooter, final LinearLayout footerContainer, final ViewPager2 taldeTroVpdistrictViewpager, final Group groupCollabsTitle, final Group groupVpDistrictCarrousel, final Group groupThree, final CardComposeBinding leftIndicator, final CardComposeBinding rightIndicator) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.composeHeader = composeHeader;
        this.summaryCard = summaryCard;
        this.contentContainer = contentContainer;
        this.logoImage = logoImage;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyStateText = emptyStateText;
        this.composePanelOne = composePanelOne;
        this.composePanelTwo = composePanelTwo;
        this.listContainer = listContainer;
        this.taldeTroPromoViewpager = taldeTroPromoViewpager;
        this.composeFooter = composeFooter;
        this.footerContainer = footerContainer;
        this.taldeTroVpdistrictViewpager = taldeTroVpdistrictViewpager;
        this.groupCollabsTitle = groupCollabsTitle;
        this.groupVpDistrictCarrousel = groupVpDistrictCarrousel;
        this.groupThree = groupThree;
        this.leftIndicator = leftIndicator;
        this.rightIndicator = rightIndicator;
    }

    /**
     * Casts the included view to ConstraintLayout and searches for composeView and cardView inside
     * that view only, not the whole screen, so each card section can reuse the same ids. A null
     * view throws NullPointerException on the lookup.
     */
    private static CardComposeBinding card(View view) {
        return new CardComposeBinding((ConstraintLayout) view, view.findViewById(R.id.composeView), view.findViewById(R.id.cardView));
    }

    /** Inflates the club screen's layout with no parent and binds its views. */
    public static HomeScreenBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached.
        View v = inflater.inflate(R.layout.fragment_talde_tro, null, false);
        // Arguments follow the constructor's parameter list, not the field order. Swapping two
        // views of the same type, such as the two ViewPager2s, would still compile and bind the
        // wrong view.
        HomeScreenBinding b = new HomeScreenBinding((LinearLayoutCompat) v, IncludedBinding.bind(v.findViewById(R.id.headerBinding)),
                v.findViewById(R.id.contentLayout), v.findViewById(R.id.bottomLayout), v.findViewById(R.id.titleText), v.findViewById(R.id.subtitleText),
                v.findViewById(R.id.composeHeader), v.findViewById(R.id.summaryCard), v.findViewById(R.id.contentContainer), v.findViewById(R.id.logoImage),
                v.findViewById(R.id.emptyStateLayout), v.findViewById(R.id.emptyStateText), v.findViewById(R.id.composePanelOne), v.findViewById(R.id.composePanelTwo),
                v.findViewById(R.id.listContainer), v.findViewById(R.id.taldeTroPromoViewpager), v.findViewById(R.id.composeFooter), v.findViewById(R.id.footerContainer),
                v.findViewById(R.id.taldeTroVpdistrictViewpager), v.findViewById(R.id.groupCollabsTitle), v.findViewById(R.id.groupVpDistrictCarrousel),
                v.findViewById(R.id.groupThree), card(v.findViewById(R.id.leftIndicator)), card(v.findViewById(R.id.rightIndicator)));
        // These assignments run after construction, which is why the fields are not final.
        b.taldeTroHeaderActive = v.findViewById(R.id.taldeTroHeaderActive);
        b.taldeTroHeaderInactive = v.findViewById(R.id.taldeTroHeaderInactive);
        b.taldeTroPromoIndicator = v.findViewById(R.id.taldeTroPromoIndicator);
        b.taldeTroVpdistrictIndicator = v.findViewById(R.id.taldeTroVpdistrictIndicator);
        b.toolbarBalanceText = v.findViewById(R.id.toolbarBalanceText);
        b.vipDistrictLayout = v.findViewById(R.id.vipDistrictLayout);
        // The error card goes through card, like the two indicators, so it needs composeView and
        // cardView inside it.
        b.vipDistrictErrorCard = card(v.findViewById(R.id.vipDistrictErrorCard));
        b.retryLoyaltyAmount = v.findViewById(R.id.retryLoyaltyAmount);
        return b;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
