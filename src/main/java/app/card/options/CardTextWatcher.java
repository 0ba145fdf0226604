/*
 * Restyles an input field on the card options screen as the user types. A watcher is built with
 * the fragment and an index; onTextChanged picks firstInput or secondInput from that index and
 * reads the fragment's binding on each call. Non-empty text clears the field's error, then sets
 * text and hint colors and the focus stroke background; empty text sets the plain stroke
 * background.
 */
package app.card.options;

import app.dialog.ViewExtensionsKt;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment;

public final class CardTextWatcher implements TextWatcher {
    public final OpcionesTarjetaFragment fragment;
    /**
     * 0 selects firstInput; every other value, negatives included, selects secondInput.
     */
    public final int viewIndex;

    private void onEditableChangedFirst(Editable s) {
    }

    private void onEditableChangedSecond(Editable editable) {
    }

    private void onTextChangedFirst(int i, int i1, int i2, CharSequence charSequence) {
    }

    private void onTextChangedSecond(int i, int i1, int i2, CharSequence charSequence) {
    }

    public CardTextWatcher(OpcionesTarjetaFragment fragment, int i) {
        this.viewIndex = i;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int i = this.viewIndex;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        int i3 = this.viewIndex;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The binding is fetched again for every step, so the fragment's view binding must exist
        // whenever the watched field changes.
        switch (this.viewIndex) {
            case 0:
                // String.valueOf of a null sequence yields "null", which has length 4 and takes
                // this branch.
                if (String.valueOf(charSequence).length() > 0) {
                    this.fragment.getBinding().firstInput.clearError();
                    // Each container lookup is null-checked on its own, so a missing container
                    // skips only that styling call.
                    AutoCompleteTextView textContainer = this.fragment.getBinding().firstInput.getTextContainer();
                    if (textContainer != null) {
                        ViewExtensionsKt.setTextAndHintColors(textContainer);
                    }
                    AutoCompleteTextView textContainer2 = this.fragment.getBinding().firstInput.getTextContainer();
                    if (textContainer2 != null) {
                        ViewExtensionsKt.applyFocusStrokeBackground(textContainer2);
                    }
                } else {
                    // An emptied field keeps any error already shown; only the background changes.
                    AutoCompleteTextView textContainer3 = this.fragment.getBinding().firstInput.getTextContainer();
                    if (textContainer3 != null) {
                        ViewExtensionsKt.applyStrokeBackground(textContainer3);
                    }
                }
                break;
            // Same steps as case 0, applied to secondInput.
            default:
                if (String.valueOf(charSequence).length() > 0) {
                    this.fragment.getBinding().secondInput.clearError();
                    AutoCompleteTextView textContainer4 = this.fragment.getBinding().secondInput.getTextContainer();
                    if (textContainer4 != null) {
                        ViewExtensionsKt.setTextAndHintColors(textContainer4);
                    }
                    AutoCompleteTextView textContainer5 = this.fragment.getBinding().secondInput.getTextContainer();
                    if (textContainer5 != null) {
                        ViewExtensionsKt.applyFocusStrokeBackground(textContainer5);
                    }
                } else {
                    AutoCompleteTextView textContainer6 = this.fragment.getBinding().secondInput.getTextContainer();
                    if (textContainer6 != null) {
                        ViewExtensionsKt.applyStrokeBackground(textContainer6);
                    }
                }
                break;
        }
    }
}
