/*
 * Exposes the charging screen's views as fields, found once when the binding is built. Every
 * inflate overload reaches the three-argument form, which inflates fragment_recargar_vehiculo,
 * adds it to the parent only when asked, and calls bind. bind casts the root to LinearLayout, and
 * the constructor runs the lookups with findViewById, so a field is null when its id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.compose.ui.platform.ComposeView;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The charging screen (layout fragment_recargar_vehiculo, RecargarVehiculoFragment): the battery animation and
 * level, energy, power, remaining time, price and elapsed time, the CEME and subscription blocks, the
 * info banner, the stop button and a Compose slot.
 */
public final class RecargarVehiculoBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieAnimationView lottieBatteryCharge;
    public final TextView tvBatteryLevel;
    public final TextView tvEnergy;
    public final TextView tvPower;
    public final TextView tvRemainingTime;
    /**
     * priceText and timeText drop the tv prefix the other texts use; each field name matches its
     * layout id, so renaming one means renaming the id too.
     */
    public final TextView priceText;
    public final TextView timeText;
    public final TextView tvCemeTitle;
    public final LinearLayout llEndesaDiscount;
    public final LinearLayout llSuscription;
    public final TextView tvSubscriptionTitle;
    public final TextView tvSubscriptionDescription;
    public final LinearLayout infoBanner;
    public final Button stopButton;
    /**
     * The disabled-charger block and its button use the same R.id fields as the pairing and
     * plug-in bindings and are looked up the same way.
     */
    public final LinearLayout llDisableContainer;
    public final Button btnEnable;
    public final ComposeView composeView;

    private RecargarVehiculoBinding(LinearLayout root) {
        this.root = root;
        // No lookup depends on another, so the order of these lines can change freely.
        this.lottieBatteryCharge = root.findViewById(R.id.lottieBatteryCharge);
        this.tvBatteryLevel = root.findViewById(R.id.tvBatteryLevel);
        this.tvEnergy = root.findViewById(R.id.tvEnergy);
        this.tvPower = root.findViewById(R.id.tvPower);
        this.tvRemainingTime = root.findViewById(R.id.tvRemainingTime);
        this.priceText = root.findViewById(R.id.priceText);
        this.timeText = root.findViewById(R.id.timeText);
        this.tvCemeTitle = root.findViewById(R.id.tvCemeTitle);
        this.llEndesaDiscount = root.findViewById(R.id.llEndesaDiscount);
        this.llSuscription = root.findViewById(R.id.llSuscription);
        this.tvSubscriptionTitle = root.findViewById(R.id.tvSubscriptionTitle);
        this.tvSubscriptionDescription = root.findViewById(R.id.tvSubscriptionDescription);
        this.infoBanner = root.findViewById(R.id.infoBanner);
        this.stopButton = root.findViewById(R.id.stopButton);
        this.llDisableContainer = root.findViewById(R.id.llDisableContainer);
        this.btnEnable = root.findViewById(R.id.btnEnable);
        this.composeView = root.findViewById(R.id.composeView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * view must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static RecargarVehiculoBinding bind(View view) {
        return new RecargarVehiculoBinding((LinearLayout) view);
    }

    public static RecargarVehiculoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params, attachToParent is false, and the caller adds the view.
     */
    public static RecargarVehiculoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RecargarVehiculoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null only when attachToParent is true, for the addView below.
        View root = inflater.inflate(R.layout.fragment_recargar_vehiculo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
