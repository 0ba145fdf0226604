/*
 * Binds the rfid payment-method layout to typed fields. Only inflate creates it, handing the
 * inflated root to the private constructor, which looks up every child once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The rfid payment method step (RfidAddPaymentMethodFragment): the steps bar and the two method containers with their Compose content. */
public final class AddPaymentMethodBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final com.welnevo.xmartplace.util.customview.StepsCustomView stepsView;
    public final android.widget.LinearLayout llContainerRfidAddPaymentMethod;
    public final androidx.compose.ui.platform.ComposeView cvRfidAddPaymentMethod;
    public final android.widget.LinearLayout llContainerRfidBond;
    public final androidx.compose.ui.platform.ComposeView cvRfidBond;

    private AddPaymentMethodBinding(android.widget.LinearLayout root) {
        this.root = root;
        // requireViewById throws IllegalArgumentException when the id is missing, so a layout
        // without these ids fails here at inflate time rather than at a later use. It needs API
        // level 28 or higher.
        this.stepsView = root.requireViewById(R.id.stepsView);
        this.llContainerRfidAddPaymentMethod = root.requireViewById(R.id.llContainerRfidAddPaymentMethod);
        this.cvRfidAddPaymentMethod = root.requireViewById(R.id.cvRfidAddPaymentMethod);
        this.llContainerRfidBond = root.requireViewById(R.id.llContainerRfidBond);
        this.cvRfidBond = root.requireViewById(R.id.cvRfidBond);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AddPaymentMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params, while false keeps it detached so addView
        // attaches it only when asked. The cast needs the layout's root to be a LinearLayout.
        View view = inflater.inflate(R.layout.fragment_rfid_add_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new AddPaymentMethodBinding((android.widget.LinearLayout) view);
    }
}
