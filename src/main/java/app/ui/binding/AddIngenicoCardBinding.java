/*
 * Binds the add-card layout to typed fields. The constructor finds each child by id once and then
 * points the alias fields at views already found, so code written against either set of names
 * works on the same widgets. bind builds it from an inflated root, and both inflate overloads end
 * in bind. Because aliases share the view objects, text, listeners or errors set through one name
 * show through every other name of that input.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.components.GowTextField;
import com.welnevo.xmartplace.ui.screen.agregartarjeta.BankCardHighlightView;

/**
 * The add-card screen (layout fragment_add_ingenico_card): the toolbar, the card preview, the card form (alias, holder name, number, expiry date, CVV; document, phone and e-mail for the payment provider), the save block and the compose content and buttons.
 */
public final class AddIngenicoCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding toolbar;
    public final LinearLayout rlAddCard;
    public final BankCardHighlightView bankCardHighlight;
    public final GowTextField edtAlias;
    public final GowTextField edtCardholderName;
    public final GowTextField edtCardNumber;
    public final GowTextField edtExpiryDate;
    public final GowTextField edtCvv;
    public final GowTextField documentInput;
    public final GowTextField phoneInput;
    public final GowTextField emailInput;
    public final LinearLayout llGuardar;
    public final ComposeView composeContent;
    public final ComposeView composeActions;
    // The holder name and card number under the names the payment-provider form reads them by
    public final GowTextField nameInput;
    public final GowTextField cardInput;
    // The card form under the names the add-card actions read it by
    public final GowTextField tfAlias;
    public final GowTextField tfName;
    public final GowTextField tfCardNumber;
    public final GowTextField tfExpiryDate;
    public final GowTextField tfCvv;

    private AddIngenicoCardBinding(LinearLayout root) {
        this.root = root;
        // The toolbar is the included layout's view, wrapped by IncludeToolbarBinding so its
        // children are reached through toolbar.
        this.toolbar = IncludeToolbarBinding.bind(root.findViewById(R.id.toolbar));
        this.rlAddCard = root.findViewById(R.id.rlAddCard);
        this.bankCardHighlight = root.findViewById(R.id.bankCardHighlight);
        this.edtAlias = root.findViewById(R.id.edtAlias);
        this.edtCardholderName = root.findViewById(R.id.edtCardholderName);
        this.edtCardNumber = root.findViewById(R.id.edtCardNumber);
        this.edtExpiryDate = root.findViewById(R.id.edtExpiryDate);
        this.edtCvv = root.findViewById(R.id.edtCvv);
        this.documentInput = root.findViewById(R.id.documentInput);
        this.phoneInput = root.findViewById(R.id.phoneInput);
        this.emailInput = root.findViewById(R.id.emailInput);
        this.llGuardar = root.findViewById(R.id.llGuardar);
        this.composeContent = root.findViewById(R.id.composeContent);
        this.composeActions = root.findViewById(R.id.composeActions);
        // These assignments must come after the lookups, because Java rejects reading a final
        // field such as edtCardholderName before it is assigned. Each alias is the same object as
        // its source: nameInput and tfName are both edtCardholderName.
        this.nameInput = edtCardholderName;
        this.cardInput = edtCardNumber;
        this.tfAlias = edtAlias;
        this.tfName = edtCardholderName;
        this.tfCardNumber = edtCardNumber;
        this.tfExpiryDate = edtExpiryDate;
        this.tfCvv = edtCvv;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AddIngenicoCardBinding bind(View view) {
        // The cast throws ClassCastException unless the view is a LinearLayout, the type of this
        // layout's root.
        return new AddIngenicoCardBinding((LinearLayout) view);
    }

    public static AddIngenicoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddIngenicoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root layout params for that parent, while false keeps it
        // unattached until addView attaches it once. The one-argument overload passes null and
        // gets no such params.
        View view = inflater.inflate(R.layout.fragment_add_ingenico_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
