/*
 * Binds the delete payment method dialog's two Compose button hosts and its close icon. bind looks
 * each one up with requireViewById and passes them to the private constructor. A missing id
 * therefore throws before the binding exists, and the root must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The delete payment method dialog (layout dialog_delete_payment_method): its cancel button's
 * Compose host (manageCard), its confirm button's (close) and the close icon (toCloseCta).
 */
public final class DeletePaymentMethodBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ComposeView manageCard;
    public final ComposeView close;
    public final View toCloseCta;

    private DeletePaymentMethodBinding(RelativeLayout rootView, ComposeView manageCard, ComposeView close, View toCloseCta) {
        this.rootView = rootView;
        this.manageCard = manageCard;
        this.close = close;
        this.toCloseCta = toCloseCta;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DeletePaymentMethodBinding bind(View view) {
        // Java evaluates the arguments left to right: the root is cast first, then the three
        // lookups run, so a wrong root type fails before any lookup.
        return new DeletePaymentMethodBinding((RelativeLayout) view, view.requireViewById(R.id.manageCard),
                view.requireViewById(R.id.close), view.requireViewById(R.id.toCloseCta));
    }
}
