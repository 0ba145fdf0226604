/*
 * Binds the charge point layout to fields. inflate inflates fragment_recharge_point, adds it to
 * the parent only on request, and calls bind, which casts the root to LinearLayout and runs the
 * constructor. The constructor looks up each view with findViewById, so a field is null when the
 * layout lacks its id, and it wraps the header include in an IncludeToolbarBinding. Views are
 * found once, and the binding holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.customs_views.labelswitch.LabeledSwitch;
import com.welnevo.xmartplace.ui.customs_views.cardbank.VoucherRechargeView;

/**
 * The charge point screen (layout fragment_recharge_point): the header, the station and plug data, the charger id, the payment card, the loyalty points switch, invoice data and the compose buttons.
 */
public final class RechargePointBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding header;
    public final TextView stationNameView;
    public final TextView stationAddressView;
    public final TextView scheduleView;
    public final TextView ratingView;
    public final ImageView favoriteButton;
    public final ImageView infoButton;
    public final LinearLayout clFichaPuntoDisclaimer;
    public final TextView plugNameView;
    /**
     * This binding sets no adapter or layout manager on plugsList; the caller must set both before
     * the list shows items.
     */
    public final RecyclerView plugsList;
    public final TextView chargerTitle;
    public final TextInputLayout chargerTextInput;
    /**
     * Both the TextInputLayout and the AutoCompleteTextView are kept: hints and errors go on the
     * layout, and text and suggestions go on the field.
     */
    public final AutoCompleteTextView actvChargerId;
    public final TextView amountView;
    public final TextView totalView;
    public final TextView textView;
    public final LinearLayout llMetodoPago;
    public final LinearLayout selectPaymentLayout;
    public final LinearLayout llCardEmpty;
    public final TextView tvAddPaymentMethod;
    public final Button btnPaymentMethods;
    public final FrameLayout fragmentPellaRiaMethod;
    public final LinearLayout llOtherCountryDisabledCards;
    public final TextView tvOtherCountryDisabledCards;
    public final LinearLayout llWarningMbway;
    public final ImageView mbwayButton;
    public final LinearLayout llUsePoints;
    /**
     * The binding only stores the switch, so any change listener is set by the caller.
     */
    public final LabeledSwitch usePointsSwitch;
    public final LinearLayout llFacturacion;
    /**
     * composeView and bottomComposeView are separate Compose hosts, and each takes its own
     * content.
     */
    public final ComposeView composeView;
    public final ComposeView bottomComposeView;
    public final LinearLayout llVouchers;
    public final LinearLayout llNoVouchers;
    /**
     * Typed as VoucherRechargeView, so callers need no cast.
     */
    public final VoucherRechargeView voucherCarousel;
    public final LinearLayout llSubscriptions;
    public final TextView subscriptionName;
    public final TextView subscriptionDetails;

    private RechargePointBinding(LinearLayout root) {
        this.root = root;
        // The header include is found by id, and its view is given to IncludeToolbarBinding.bind,
        // which yields a nested binding, not a plain view.
        this.header = IncludeToolbarBinding.bind(root.findViewById(R.id.header));
        this.stationNameView = root.findViewById(R.id.stationNameView);
        this.stationAddressView = root.findViewById(R.id.stationAddressView);
        this.scheduleView = root.findViewById(R.id.scheduleView);
        this.ratingView = root.findViewById(R.id.ratingView);
        this.favoriteButton = root.findViewById(R.id.favoriteButton);
        this.infoButton = root.findViewById(R.id.infoButton);
        this.clFichaPuntoDisclaimer = root.findViewById(R.id.clFichaPuntoDisclaimer);
        this.plugNameView = root.findViewById(R.id.plugNameView);
        this.plugsList = root.findViewById(R.id.plugsList);
        this.chargerTitle = root.findViewById(R.id.chargerTitle);
        this.chargerTextInput = root.findViewById(R.id.chargerTextInput);
        this.actvChargerId = root.findViewById(R.id.actvChargerId);
        this.amountView = root.findViewById(R.id.amountView);
        this.totalView = root.findViewById(R.id.totalView);
        this.textView = root.findViewById(R.id.textView);
        this.llMetodoPago = root.findViewById(R.id.llMetodoPago);
        this.selectPaymentLayout = root.findViewById(R.id.selectPaymentLayout);
        this.llCardEmpty = root.findViewById(R.id.llCardEmpty);
        this.tvAddPaymentMethod = root.findViewById(R.id.tvAddPaymentMethod);
        this.btnPaymentMethods = root.findViewById(R.id.btnPaymentMethods);
        this.fragmentPellaRiaMethod = root.findViewById(R.id.fragmentPellaRiaMethod);
        this.llOtherCountryDisabledCards = root.findViewById(R.id.llOtherCountryDisabledCards);
        this.tvOtherCountryDisabledCards = root.findViewById(R.id.tvOtherCountryDisabledCards);
        this.llWarningMbway = root.findViewById(R.id.llWarningMbway);
        this.mbwayButton = root.findViewById(R.id.mbwayButton);
        this.llUsePoints = root.findViewById(R.id.llUsePoints);
        this.usePointsSwitch = root.findViewById(R.id.usePointsSwitch);
        this.llFacturacion = root.findViewById(R.id.llFacturacion);
        this.composeView = root.findViewById(R.id.composeView);
        this.bottomComposeView = root.findViewById(R.id.bottomComposeView);
        this.llVouchers = root.findViewById(R.id.llVouchers);
        this.llNoVouchers = root.findViewById(R.id.llNoVouchers);
        this.voucherCarousel = root.findViewById(R.id.voucherCarousel);
        this.llSubscriptions = root.findViewById(R.id.llSubscriptions);
        this.subscriptionName = root.findViewById(R.id.subscriptionName);
        this.subscriptionDetails = root.findViewById(R.id.subscriptionDetails);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * view must be the LinearLayout root of fragment_recharge_point. Another type throws
     * ClassCastException, and a LinearLayout from another layout gives null fields for the ids it
     * lacks.
     */
    public static RechargePointBinding bind(View view) {
        return new RechargePointBinding((LinearLayout) view);
    }

    /**
     * Delegates with a null parent and no attach, so the root's layout_ attributes are not
     * resolved against any parent.
     */
    public static RechargePointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attach false makes
     * inflate return the layout's own root, which bind needs for its cast; with attach true it
     * would return parent.
     */
    public static RechargePointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recharge_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
