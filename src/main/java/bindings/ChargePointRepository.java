/*
 * Holds the payment methods screen's views as typed fields, grouped into the bank card section,
 * the MB WAY section, the toolbars and the banners. There is no inflate or bind here: every field
 * is exactly the view its caller passed in, and the class only keeps and exposes them. getRoot
 * returns the LinearLayoutCompat root that the screen shows.
 */
package bindings;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


/**
 * The views of the payment methods screen (fragment_payment_methods), looked up by the screen's
 * own getViewBinding.
 */
public final class ChargePointRepository implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ComposeView banners;
    public final AppCompatImageButton btnClose;
    public final AppCompatImageButton btnOptions;
    public final ConstraintLayout clBankCards;
    public final ConstraintLayout mbwayLayout;
    public final ImageView ivCard;
    /**
     * toolbarId is the included toolbar's own binding rather than a view, so its children are
     * reached through it.
     */
    public final IncludedBinding toolbarId;
    public final LinearLayout toolbarNoCards;
    public final RecyclerView tarjetas;
    public final RecyclerView rvMbwayAccounts;

    public ChargePointRepository(LinearLayoutCompat root, ComposeView banners, AppCompatImageButton btnClose,
            AppCompatImageButton btnOptions, ConstraintLayout clBankCards, ConstraintLayout mbwayLayout, ImageView ivCard,
            IncludedBinding toolbarId, LinearLayout toolbarNoCards, RecyclerView tarjetas, RecyclerView rvMbwayAccounts) {
        this.root = root;
        this.banners = banners;
        this.btnClose = btnClose;
        this.btnOptions = btnOptions;
        this.clBankCards = clBankCards;
        this.mbwayLayout = mbwayLayout;
        this.ivCard = ivCard;
        this.toolbarId = toolbarId;
        this.toolbarNoCards = toolbarNoCards;
        this.tarjetas = tarjetas;
        this.rvMbwayAccounts = rvMbwayAccounts;
    }

    /**
     * ViewBinding's single required method; BaseBindingFragment returns this root from
     * onCreateView as the fragment's view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
