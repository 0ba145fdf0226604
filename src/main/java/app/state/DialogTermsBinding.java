/*
 * Holds the views of several layouts in one binding type, built in one of two ways. bind and
 * inflate look up every known id with findViewById and leave null whatever the layout lacks. The
 * public constructor takes a card row's views already found and sets every other field to null. A
 * caller reads only the fields its own layout provides, and any other field may be null.
 */
package app.state;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import app.ui.binding.IncludeToolbarBinding;

/**
 * View binding shared by the layouts that bind through this name: the terms/cookies and info
 * dialogs (dialog_terms), the movement row (list_item_invoice), the referral code card and the
 * RFID card row (built with its views and kind 6). A view the bound layout lacks stays null.
 */
public final class DialogTermsBinding implements ViewBinding {
    private final View root;
    /**
     * kind is 0 for every binding made through bind or inflate and holds the caller's value for
     * the row constructor, so it is the one field that tells how the binding was built.
     */
    public final int kind;
    // Movement row
    public final ImageView icon;
    public final TextView title;
    public final TextView tvDescription;
    public final TextView tvAmount;
    public final View divider;
    // Referral code card
    public final CardView cardView;
    public final TextView txtDateValid;
    public final TextView txtCode;
    public final View lyCode;
    public final View lyDateExpired;
    public final TextView txtDaysLeft;
    // Cookies dialog
    public final TextView ppTextView;
    public final View llAnimar;
    public final View acceptBtn;
    public final ComposeView composeView;
    public final RecyclerView termsRecyclerView;
    // Invoice movements dialog
    public final View onClose;
    public final View onDialogLayout;
    public final ComposeView onActionButton;
    public final ComposeView onInvoiceData;
    public final ComposeView onMyMovements;
    // Referral info dialog
    public final View btnClose;
    public final ComposeView composeAccept;
    public final ComposeView composeHowWorks;
    public final TextView tvTitle;
    // RFID card row
    public final TextView titleText;
    public final TextView primaryText;
    public final TextView actionText;
    public final ComposeView composeContent;
    // The Carrefour card's number entry (club_carrefour_scan): toolbar, field, its layout and the footer's button
    public final IncludeToolbarBinding bar;
    public final EditText textField;
    public final TextInputLayout textLayout;
    public final TextInputLayout tilCardNumber;
    public final ComposeView footerView;

    /**
     * Unlike DialogFloatingInfoBinding, this lookup requires no view: findViewById returns null
     * for an absent id, and nothing is checked or thrown.
     */
    private DialogTermsBinding(View root) {
        this.root = root;
        this.kind = 0;
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.tvAmount = root.findViewById(R.id.tvAmount);
        this.divider = root.findViewById(R.id.divider);
        this.cardView = root.findViewById(R.id.cardView);
        this.txtDateValid = root.findViewById(R.id.txtDateValid);
        this.txtCode = root.findViewById(R.id.txtCode);
        this.lyCode = root.findViewById(R.id.lyCode);
        this.lyDateExpired = root.findViewById(R.id.lyDateExpired);
        this.txtDaysLeft = root.findViewById(R.id.txtDaysLeft);
        this.ppTextView = root.findViewById(R.id.ppTextView);
        this.llAnimar = root.findViewById(R.id.llAnimar);
        this.acceptBtn = root.findViewById(R.id.acceptBtn);
        this.composeView = root.findViewById(R.id.composeView);
        this.termsRecyclerView = root.findViewById(R.id.termsRecyclerView);
        this.onClose = root.findViewById(R.id.onClose);
        this.onDialogLayout = root.findViewById(R.id.onDialogLayout);
        this.onActionButton = root.findViewById(R.id.onActionButton);
        this.onInvoiceData = root.findViewById(R.id.onInvoiceData);
        this.onMyMovements = root.findViewById(R.id.onMyMovements);
        this.btnClose = root.findViewById(R.id.btnClose);
        this.composeAccept = root.findViewById(R.id.composeAccept);
        this.composeHowWorks = root.findViewById(R.id.composeHowWorks);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        // These row fields are never looked up by id, so they stay null in any binding made
        // through bind or inflate.
        this.titleText = null;
        this.primaryText = null;
        this.actionText = null;
        this.composeContent = null;
        // The toolbar include is bound only when it is found, because IncludeToolbarBinding.bind
        // needs a real view.
        View barView = root.findViewById(R.id.club_carrefour_bar);
        this.bar = barView == null ? null : IncludeToolbarBinding.bind(barView);
        this.textField = root.findViewById(R.id.textField);
        // textLayout and tilCardNumber hold the same view, found by tilCardNumber's id, so either
        // name reaches it.
        this.textLayout = root.findViewById(R.id.tilCardNumber);
        this.tilCardNumber = this.textLayout;
        this.footerView = root.findViewById(R.id.footerView);
    }

    /** The RFID card row, whose views its adapter has already found. */
    public DialogTermsBinding(CardView root, ImageView icon, TextView primaryText, TextView actionText,
            ComposeView composeContent, TextView titleText, int kind) {
        this.root = root;
        this.kind = kind;
        this.icon = icon;
        this.primaryText = primaryText;
        this.actionText = actionText;
        this.composeContent = composeContent;
        this.titleText = titleText;
        // cardView aliases the root, so the row's card is reached through both getRoot and
        // cardView; title stays null because the row's heading is titleText.
        this.cardView = root;
        this.title = null;
        this.tvDescription = null;
        this.tvAmount = null;
        this.divider = null;
        this.txtDateValid = null;
        this.txtCode = null;
        this.lyCode = null;
        this.lyDateExpired = null;
        this.txtDaysLeft = null;
        this.ppTextView = null;
        this.llAnimar = null;
        this.acceptBtn = null;
        this.composeView = null;
        this.termsRecyclerView = null;
        this.onClose = null;
        this.onDialogLayout = null;
        this.onActionButton = null;
        this.onInvoiceData = null;
        this.onMyMovements = null;
        this.btnClose = null;
        this.composeAccept = null;
        this.composeHowWorks = null;
        this.tvTitle = null;
        this.bar = null;
        this.textField = null;
        this.textLayout = null;
        this.tilCardNumber = null;
        this.footerView = null;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Any view can be passed: bind neither inflates nor validates, so views missing from it become
     * null fields.
     */
    public static DialogTermsBinding bind(View view) {
        return new DialogTermsBinding(view);
    }

    public static DialogTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate always uses dialog_terms; views of the other layouts sharing this type must be
        // inflated elsewhere and passed to bind, and parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
