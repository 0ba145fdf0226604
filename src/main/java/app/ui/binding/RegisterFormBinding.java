/*
 * Binds an already inflated LinearLayout root by finding its required child views: a horizontal
 * scroller, two icons, four rows, eight text views and a separator. bind performs sixteen child
 * lookups in a fixed order and stores fifteen of them. The nested ifs mean each lookup runs only
 * after all earlier ones succeeded. id always holds the id being tried, so the first missing view
 * is the one named in the thrown exception. There is no inflate method, so callers must supply the
 * root view themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui2.ViewFinder;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class RegisterFormBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    public final LinearLayout root;

    /**
     * Found under R.id.hsvCardStationConnectors.
     */
    public final HorizontalScrollView scrollView;

    /**
     * Found under R.id.ivCardStationFavorite.
     */
    public final ImageView iconStart;

    /**
     * Found under R.id.ivCardStationLocation.
     */
    public final ImageView iconEnd;

    /**
     * Found under R.id.llCardStationSchedule.
     */
    public final LinearLayout rowA;

    /**
     * Found under R.id.llCardStationPayment.
     */
    public final LinearLayout rowB;

    /**
     * Found under R.id.llCardStationConnectors, which is looked up after the llCardStationDetails
     * check.
     */
    public final LinearLayout rowC;

    /**
     * Found under R.id.tvCemeTitle.
     */
    public final TextView title1;

    /**
     * Found under R.id.tvCardStationAddress.
     */
    public final TextView title2;

    /**
     * Found under R.id.tvCardStationDistance.
     */
    public final TextView label3;

    /**
     * Found under R.id.tvCardStationPayment.
     */
    public final TextView label4;

    /**
     * Found under R.id.tvCardStationRfid.
     */
    public final TextView label5;

    /**
     * Found under R.id.tvCardStationSchedule.
     */
    public final TextView label6;

    /**
     * Found under R.id.tvCardStationName.
     */
    public final TextView label7;

    /**
     * Found under R.id.tvCardStationRating.
     */
    public final TextView label8;

    /**
     * Found under R.id.vCardStationSeparator and typed as plain View, so any view class with that
     * id is accepted.
     */
    public final View separator;

    /**
     * Only stores references. All presence checks happen in bind, so a caller using this
     * constructor directly can pass nulls that bind would have rejected.
     */
    public RegisterFormBinding(
            LinearLayout root,
            HorizontalScrollView scrollView,
            ImageView iconStart,
            ImageView iconEnd,
            LinearLayout rowA,
            LinearLayout rowB,
            LinearLayout rowC,
            TextView title1,
            TextView title2,
            TextView label3,
            TextView label4,
            TextView label5,
            TextView label6,
            TextView label7,
            TextView label8,
            View separator) {
        this.root = root;
        this.scrollView = scrollView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.title1 = title1;
        this.title2 = title2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.separator = separator;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static RegisterFormBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id = R.id.hsvCardStationConnectors;
        HorizontalScrollView scrollView = (HorizontalScrollView) ViewFinder.findChildViewById(rootView, id);
        if (scrollView != null) {
            id = R.id.ivCardStationFavorite;
            ImageView iconStart = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (iconStart != null) {
                id = R.id.ivCardStationLocation;
                ImageView iconEnd = (ImageView) ViewFinder.findChildViewById(rootView, id);
                if (iconEnd != null) {
                    id = R.id.llCardStationSchedule;
                    LinearLayout rowA = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                    if (rowA != null) {
                        id = R.id.llCardStationPayment;
                        LinearLayout rowB = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                        if (rowB != null) {
                            id = R.id.llCardStationDetails;
                            // R.id.llCardStationDetails must be present for bind to succeed, but
                            // no field keeps the view it finds.
                            if ((LinearLayout) ViewFinder.findChildViewById(rootView, id) != null) {
                                id = R.id.llCardStationConnectors;
                                LinearLayout rowC = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                if (rowC != null) {
                                    id = R.id.tvCemeTitle;
                                    TextView title1 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                    if (title1 != null) {
                                        id = R.id.tvCardStationAddress;
                                        TextView title2 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                        if (title2 != null) {
                                            id = R.id.tvCardStationDistance;
                                            TextView label3 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                            if (label3 != null) {
                                                id = R.id.tvCardStationPayment;
                                                TextView label4 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                if (label4 != null) {
                                                    id = R.id.tvCardStationRfid;
                                                    TextView label5 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                    if (label5 != null) {
                                                        id = R.id.tvCardStationSchedule;
                                                        TextView label6 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                        if (label6 != null) {
                                                            id = R.id.tvCardStationName;
                                                            TextView label7 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                            if (label7 != null) {
                                                                id = R.id.tvCardStationRating;
                                                                TextView label8 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                if (label8 != null) {
                                                                    id = R.id.vCardStationSeparator;
                                                                    // Fetched with no cast, unlike the other lookups, so
                                                                    // its class is never checked.
                                                                    View separator = ViewFinder.findChildViewById(rootView, id);
                                                                    if (separator != null) {
                                                                        // The root cast happens only after every child is
                                                                        // found. A non-LinearLayout root with all children
                                                                        // present therefore fails here with
                                                                        // ClassCastException, not with the missing-view
                                                                        // exception.
                                                                        return new RegisterFormBinding((LinearLayout) rootView, scrollView, iconStart,
                                                                                iconEnd, rowA, rowB, rowC, title1, title2, label3,
                                                                                label4, label5, label6, label7, label8, separator);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if every view up to tvCardStationRating exists but vCardStationSeparator
        // does not, id was last set to R.id.vCardStationSeparator and the message ends with that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
