/*
 * Binds the refuel layout to fields for the station, pump and nozzle, amount entry, payment,
 * vouchers and pay views. inflate inflates fragment_refuel_station, adds it to the parent only
 * when asked, and passes it to bind, which casts the root to LinearLayout and runs the constructor
 * once. Every lookup uses findViewById, so a field is null when the layout lacks its id, and the
 * toolbar include is wrapped in an IncludeToolbarBinding. The binding keeps no state beyond these
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.customs_views.cardbank.VoucherRechargeView;

/**
 * The refuel screen (layout fragment_refuel_station): the station header, the pump sections pager, the nozzle and amount choice, the payment card, vouchers and the pay button.
 */
public final class RefuelStationBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Built by IncludeToolbarBinding.bind on the include's view, so the toolbar's children are
     * reached through includeToolbar; this class has no fields of its own for them.
     */
    public final IncludeToolbarBinding includeToolbar;
    public final TextView tvStationName;
    public final TextView tvStationAddress;
    public final TextView tvLastUpdate;
    public final TextView tvSchedule;
    public final ImageView ivFavorite;
    public final ImageView ivStationInfo;
    /**
     * vpPumpSections and vpCard are plain ViewPagers. Neither gets an adapter here, so each shows
     * nothing until the caller sets one.
     */
    public final ViewPager vpPumpSections;
    public final LinearLayout llDispenser;
    public final TextView tvPump;
    public final TextView tvNozzle;
    public final LinearLayout llCombustible;
    public final TextView tvCombustibleEmpty;
    /**
     * rvNozzles lists nothing until the caller sets both an adapter and a layout manager.
     */
    public final RecyclerView rvNozzles;
    /**
     * swFillTank and cbFullTank are looked up under separate ids, so one being null does not
     * affect the other.
     */
    public final SwitchCompat swFillTank;
    public final CheckBox cbFullTank;
    /**
     * The three EditTexts and the amount ComposeView have distinct ids, so each is its own view,
     * and text typed into one is not seen through the others.
     */
    public final EditText etImporte;
    public final EditText etAmount;
    public final EditText amountInput;
    public final ComposeView amountComposeView;
    public final TextView tvErrorImporte;
    /**
     * The quick-amount buttons come in two groups of four. The digits in their names are part of
     * the ids, and this binding attaches no amount to any button.
     */
    public final Button button1;
    public final Button button5;
    public final Button button10;
    public final Button button20;
    public final Button btnAmount1;
    public final Button btnAmount2;
    public final Button btnAmount3;
    public final Button btnAmount4;
    public final LinearLayout llMetodoPago;
    public final ViewPager vpCard;
    public final LinearLayout llCardEmpty;
    public final ImageView ivCard;
    public final TextView tvCard;
    public final TextView tvAddPaymentMethod;
    public final Button btnPaymentMethods;
    public final FrameLayout fragmentPellaRiaMethod;
    public final LinearLayout llOtherCountryDisabledCards;
    public final TextView tvOtherCountryDisabledCards;
    public final LinearLayout llWarningMbway;
    public final ImageView imgInfoMbway;
    public final ComposeView composeUnlinkedCard;
    public final TextView tvAlliancesCards;
    public final ComposeView cvAlliancesCards;
    public final LinearLayout llVouchers;
    /**
     * vouchersCounter and voucherView are two separate VoucherRechargeView instances under
     * different ids.
     */
    public final VoucherRechargeView vouchersCounter;
    public final VoucherRechargeView voucherView;
    public final CheckBox soltaRen;
    /**
     * The pay button is Compose content inside payButtonComposeView, not a Button, so its click
     * handling is set in that content.
     */
    public final ComposeView payButtonComposeView;
    public final TextView tvSaldow;
    public final LinearLayout llFacturacion;
    public final TextView tvInvoice;

    /**
     * Lookups are independent and run in field order. No view is looked up twice, and no field is
     * derived from another.
     */
    private RefuelStationBinding(LinearLayout root) {
        this.root = root;
        this.includeToolbar = IncludeToolbarBinding.bind(root.findViewById(R.id.includeToolbar));
        this.tvStationName = root.findViewById(R.id.tvStationName);
        this.tvStationAddress = root.findViewById(R.id.tvStationAddress);
        this.tvLastUpdate = root.findViewById(R.id.tvLastUpdate);
        this.tvSchedule = root.findViewById(R.id.tvSchedule);
        this.ivFavorite = root.findViewById(R.id.ivFavorite);
        this.ivStationInfo = root.findViewById(R.id.ivStationInfo);
        this.vpPumpSections = root.findViewById(R.id.vpPumpSections);
        this.llDispenser = root.findViewById(R.id.llDispenser);
        this.tvPump = root.findViewById(R.id.tvPump);
        this.tvNozzle = root.findViewById(R.id.tvNozzle);
        this.llCombustible = root.findViewById(R.id.llCombustible);
        this.tvCombustibleEmpty = root.findViewById(R.id.tvCombustibleEmpty);
        this.rvNozzles = root.findViewById(R.id.rvNozzles);
        this.swFillTank = root.findViewById(R.id.swFillTank);
        this.cbFullTank = root.findViewById(R.id.cbFullTank);
        this.etImporte = root.findViewById(R.id.etImporte);
        this.etAmount = root.findViewById(R.id.etAmount);
        this.amountInput = root.findViewById(R.id.amountInput);
        this.amountComposeView = root.findViewById(R.id.amountComposeView);
        this.tvErrorImporte = root.findViewById(R.id.tvErrorImporte);
        this.button1 = root.findViewById(R.id.button1);
        this.button5 = root.findViewById(R.id.button5);
        this.button10 = root.findViewById(R.id.button10);
        this.button20 = root.findViewById(R.id.button20);
        this.btnAmount1 = root.findViewById(R.id.btnAmount1);
        this.btnAmount2 = root.findViewById(R.id.btnAmount2);
        this.btnAmount3 = root.findViewById(R.id.btnAmount3);
        this.btnAmount4 = root.findViewById(R.id.btnAmount4);
        this.llMetodoPago = root.findViewById(R.id.llMetodoPago);
        this.vpCard = root.findViewById(R.id.vpCard);
        this.llCardEmpty = root.findViewById(R.id.llCardEmpty);
        this.ivCard = root.findViewById(R.id.ivCard);
        this.tvCard = root.findViewById(R.id.tvCard);
        this.tvAddPaymentMethod = root.findViewById(R.id.tvAddPaymentMethod);
        this.btnPaymentMethods = root.findViewById(R.id.btnPaymentMethods);
        this.fragmentPellaRiaMethod = root.findViewById(R.id.fragmentPellaRiaMethod);
        this.llOtherCountryDisabledCards = root.findViewById(R.id.llOtherCountryDisabledCards);
        this.tvOtherCountryDisabledCards = root.findViewById(R.id.tvOtherCountryDisabledCards);
        this.llWarningMbway = root.findViewById(R.id.llWarningMbway);
        this.imgInfoMbway = root.findViewById(R.id.imgInfoMbway);
        this.composeUnlinkedCard = root.findViewById(R.id.composeUnlinkedCard);
        this.tvAlliancesCards = root.findViewById(R.id.tvAlliancesCards);
        this.cvAlliancesCards = root.findViewById(R.id.cvAlliancesCards);
        this.llVouchers = root.findViewById(R.id.llVouchers);
        this.vouchersCounter = root.findViewById(R.id.vouchersCounter);
        this.voucherView = root.findViewById(R.id.voucherView);
        this.soltaRen = root.findViewById(R.id.soltaRen);
        this.payButtonComposeView = root.findViewById(R.id.payButtonComposeView);
        this.tvSaldow = root.findViewById(R.id.tvSaldow);
        this.llFacturacion = root.findViewById(R.id.llFacturacion);
        this.tvInvoice = root.findViewById(R.id.tvInvoice);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * view must be a LinearLayout, or the cast throws ClassCastException before any lookup.
     */
    public static RefuelStationBinding bind(View view) {
        return new RefuelStationBinding((LinearLayout) view);
    }

    /**
     * With a null parent and no attach, the root's layout_ attributes get no parent params, and
     * the caller places the view.
     */
    public static RefuelStationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true. Inflating with attach false makes inflate
     * return the layout's own root, which bind needs for the LinearLayout cast; with attach true
     * it would return parent instead.
     */
    public static RefuelStationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_refuel_station, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
