/*
 * Inflates the card header item layout and checks that each required child is present before it
 * returns a binding. The checks run in a fixed order, and n is set to each id just before that id
 * is looked up, so a failed lookup leaves n naming the first missing view. Only the card root, the
 * title and the subtitle are kept. The dividers, content area, icon and three labels are checked
 * but not stored. The two savings aliases point at the same two text views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.ui2.ViewFinder;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class CardItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final TextView subtitleText;
    public final TextView titleText;
    /** The subtitle, under the name the savings header shows the saved total by. */
    public final TextView totalSaving;
    /** The title, under the name the saving screen's header shows its accumulated amount by. */
    public final TextView accumulatedAmount;

    public static CardItemBinding inflate(final LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // container.
        final View inflate = layoutInflater.inflate(R.layout.item_card_header, null, false);

        int n = R.id.card_item_divider_top;
        if (ViewFinder.findChildViewById(inflate, R.id.card_item_divider_top) != null) {

            n = R.id.card_item_divider_bottom;
            if (ViewFinder.findChildViewById(inflate, R.id.card_item_divider_bottom) != null) {

                n = R.id.card_item_content;
                if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.card_item_content) != null) {

                    n = R.id.card_item_icon;
                    if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.card_item_icon) != null) {
                        // The root is cast only after the first four checks pass; a root of
                        // another type throws ClassCastException, not the missing-view exception.
                        final MaterialCardView materialCardView = (MaterialCardView) inflate;

                        n = R.id.card_item_title;
                        final TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.card_item_title);
                        if (textView != null) {

                            n = R.id.card_item_label1;
                            if ((TextView) ViewFinder.findChildViewById(inflate, R.id.card_item_label1) != null) {

                                n = R.id.card_item_label2;
                                if ((TextView) ViewFinder.findChildViewById(inflate, R.id.card_item_label2) != null) {

                                    n = R.id.card_item_label3;
                                    if ((TextView) ViewFinder.findChildViewById(inflate, R.id.card_item_label3) != null) {

                                        n = R.id.card_item_subtitle;
                                        final TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.card_item_subtitle);
                                        if (textView2 != null) {
                                            return new CardItemBinding(materialCardView, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null, with n still holding that lookup's id. For
        // example, with card_item_icon absent, n was set to card_item_icon just before the failed
        // check, and getResourceName turns it into the full resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    /**
     * Stores the views without checking them. totalSaving and accumulatedAmount hold the same
     * objects as subtitleText and titleText, so writing through either name changes one view.
     */
    public CardItemBinding(final MaterialCardView root, final TextView titleText, final TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.totalSaving = subtitleText;
        this.accumulatedAmount = titleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
