/*
 * Inflates the movement detail layout and binds its toolbar include, the rows for pump, charger
 * type, product, price and litres, the saving block and the invoice button, each resolved once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.IncludeToolbarBinding;
import com.welnevo.xmartplace.R;

/**
 * Binding of detalle_movimiento (DetalleMovimientoFragment): the toolbar, the refuel's pump,
 * product, price per litre and litres rows, the saving block and the invoice button.
 */
public final class DetalleMovimientoBinding implements ViewBinding {
    public final View rootView;
    /**
     * The included toolbar is exposed as its own binding, built from the include's root view.
     */
    public final IncludeToolbarBinding toolbarBinding;
    public final ImageView backButton;
    /**
     * trNumero, trChargerType and llSaving are typed only as View, which is enough to change the
     * visibility of a whole row or block. The texts inside them have their own fields.
     */
    public final View trNumero;
    public final TextView tvPumpNumber;
    public final View trChargerType;
    public final TextView tvProductName;
    public final TextView tvPricePerLiter;
    public final TextView tvLiters;
    public final View llSaving;
    public final TextView tvSavingPointsMore;
    public final View btnInvoice;

    private DetalleMovimientoBinding(View root) {
        rootView = root;
        // The include's id resolves to the included layout's root, which
        // IncludeToolbarBinding.bind wraps. backButton is searched for across the whole tree from
        // this root, not through that binding.
        toolbarBinding = IncludeToolbarBinding.bind(root.requireViewById(R.id.toolbarBinding));
        backButton = root.requireViewById(R.id.backButton);
        trNumero = root.requireViewById(R.id.trNumero);
        tvPumpNumber = root.requireViewById(R.id.tvPumpNumber);
        trChargerType = root.requireViewById(R.id.trChargerType);
        tvProductName = root.requireViewById(R.id.tvProductName);
        tvPricePerLiter = root.requireViewById(R.id.tvPricePerLiter);
        tvLiters = root.requireViewById(R.id.tvLiters);
        llSaving = root.requireViewById(R.id.llSaving);
        tvSavingPointsMore = root.requireViewById(R.id.tvSavingPointsMore);
        btnInvoice = root.requireViewById(R.id.btnInvoice);
    }

    public static DetalleMovimientoBinding inflate(LayoutInflater inflater) {
        return new DetalleMovimientoBinding(inflater.inflate(R.layout.detalle_movimiento, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
