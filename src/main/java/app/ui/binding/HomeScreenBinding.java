package app.ui.binding;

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

import app.milestones.detail.ProfileDataSource;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of the home screen layout so callers avoid repeated
 * lookups. Every field is final and set once in the constructor, so the binding reflects the view
 * tree as it was when it was built.
 */
public final class HomeScreenBinding implements ViewBinding {
    public final IncludeToolbarBinding headerBinding;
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
    public final Group groupOne;
    public final Group groupTwo;
    public final Group groupThree;
    public final RelativeLayout emptyStateLayout;
    public final CardView summaryCard;
    public final TextView emptyStateText;
    /**
     * Two fields use ProfileDataSource rather than a platform view type; callers see them as
     * ProfileDataSource, not as plain views.
     */
    public final ProfileDataSource leftIndicator;
    public final TextView titleText;
    public final ProfileDataSource rightIndicator;
    public final TextView subtitleText;
    public final ViewPager2 pager;
    public final ViewPager2 secondaryPager;

    /**
     * Arguments arrive in a fixed order that differs from the field order. A caller must pass them
     * positionally, and swapping two arguments of the same type (such as the four ComposeViews or
     * the two ViewPager2s) compiles but wires the wrong view.
     */
    public HomeScreenBinding(final LinearLayoutCompat root, final IncludeToolbarBinding headerBinding, final ConstraintLayout contentLayout, final ConstraintLayout bottomLayout, final TextView titleText, final TextView subtitleText, final ComposeView composeHeader, final CardView summaryCard, final LinearLayoutCompat contentContainer, final ImageView logoImage, final RelativeLayout emptyStateLayout, final TextView emptyStateText, final ComposeView composePanelOne, final ComposeView composePanelTwo, final LinearLayout listContainer, final ViewPager2 pager, final ComposeView composeFooter, final LinearLayout footerContainer, final ViewPager2 secondaryPager, final Group groupOne, final Group groupTwo, final Group groupThree, final ProfileDataSource leftIndicator, final ProfileDataSource rightIndicator) {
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
        this.pager = pager;
        this.composeFooter = composeFooter;
        this.footerContainer = footerContainer;
        this.secondaryPager = secondaryPager;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.leftIndicator = leftIndicator;
        this.rightIndicator = rightIndicator;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
