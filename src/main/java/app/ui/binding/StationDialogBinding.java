/*
 * Inflates the station sheet and resolves its twelve child views in the private constructor,
 * reached through bind, which both inflate overloads call after inflating. The lookups use
 * findViewById, so an id missing from the layout leaves its field null instead of failing here.
 * Callers that toggle the two Group fields or fill the five Compose hosts meet that null only when
 * they touch the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The station bottom sheet (layout dialog_station) that the app.station.dialog binders fill: a close button, the
 * station details group, the failure group with its action, and the three Compose slots for the
 * refuelling, action and payment options.
 */
public final class StationDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView stationNameText;
    public final TextView pointTypeText;
    public final ComposeView detailHeaderView;
    public final ComposeView failureActionView;
    public final ComposeView refuellingOptionView;
    public final ComposeView actionOptionView;
    public final ComposeView paymentOptionView;
    public final Group detailGroup;
    public final Group failureGroup;

    private StationDialogBinding(ConstraintLayout root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.closeButton);
        this.titleText = root.findViewById(R.id.titleText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.stationNameText = root.findViewById(R.id.stationNameText);
        this.pointTypeText = root.findViewById(R.id.pointTypeText);
        this.detailHeaderView = root.findViewById(R.id.detailHeaderView);
        this.failureActionView = root.findViewById(R.id.failureActionView);
        this.refuellingOptionView = root.findViewById(R.id.refuellingOptionView);
        this.actionOptionView = root.findViewById(R.id.actionOptionView);
        this.paymentOptionView = root.findViewById(R.id.paymentOptionView);
        // detailGroup and failureGroup are ConstraintLayout Group helpers: setting a group's
        // visibility applies to every view the layout lists in it, so the detail block and the
        // failure block each show or hide with one call.
        this.detailGroup = root.findViewById(R.id.detailGroup);
        this.failureGroup = root.findViewById(R.id.failureGroup);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static StationDialogBinding bind(View view) {
        // The cast throws ClassCastException if the given view's root is not a ConstraintLayout.
        return new StationDialogBinding((ConstraintLayout) view);
    }

    public static StationDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the parent, when given, supplies layout params for the root,
        // and the optional addView below attaches it.
        View root = inflater.inflate(R.layout.dialog_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
