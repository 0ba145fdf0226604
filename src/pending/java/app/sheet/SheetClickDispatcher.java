/*
 * Shared click listener that routes a click, by the action code given at construction, to one of
 * seven target kinds, casting target to the type that code expects. Codes 0 to 5 each have a case,
 * and any other code is treated as a Toolbar. A code paired with the wrong target therefore fails
 * with ClassCastException on the first click. Each branch acts only on its own target and then
 * returns.
 */
package app.sheet;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.hbb20.CountryCodePicker;

import app.actionmode.ActionModeHandle;
import app.country.CountryAdapter;
import app.dialog.DialogButtonController;
import app.menuitem.ExpandableMenuItem;
import app.toolbar.ExpandedMenuPresenter;

public final class SheetClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SheetClickDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Message message;
        switch (this.action) {
            case 0:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                // Only a cancelable dialog that is showing reacts; otherwise the click is ignored.
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // The close-on-touch-outside flag is read from the dialog's theme once,
                    // defaulting to true. It is then cached through closeOnTouchOutsideSet so
                    // later clicks skip the lookup, and the TypedArray is recycled right after the
                    // read.
                    if (!sheetDialog.closeOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                        sheetDialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        sheetDialog.closeOnTouchOutsideSet = true;
                    }
                    if (sheetDialog.closeOnTouchOutside) {
                        sheetDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                com.google.android.material.datepicker.j_2 calendar = (com.google.android.material.datepicker.j_2) this.target;
                int i = calendar.h;
                if (i == 2) {
                    calendar.v(1);
                    return;
                } else if (i == 1) {
                    calendar.v(2);
                    return;
                } else {
                    return;
                }
            case 2:
                ((CountryAdapter) this.target).searchField.setText("");
                return;
            case 3:
                CountryCodePicker countryCodePicker = (CountryCodePicker) this.target;
                int i2 = CountryCodePicker.D1_3;
                countryCodePicker.getClass();
                if (countryCodePicker.h1) {
                    if (countryCodePicker.M) {
                        countryCodePicker.f(countryCodePicker.getSelectedCountryNameCode());
                        return;
                    } else {
                        countryCodePicker.f((String) null);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                DialogButtonController controller = (DialogButtonController) this.target;
                if (view == controller.positiveButton) {
                    controller.getClass();
                }
                // Only the negative button produces a message of its own: a copy of
                // negativeMessage made with Message.obtain, so the stored template stays reusable.
                // Positive, neutral and any other views yield none.
                if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton) {
                    controller.getClass();
                    message = null;
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent on every click through this branch, whichever view was tapped, after any
                // button message; it carries what code 1 and the dialog interface.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                return;
            case 5:
                ((ActionModeHandle) this.target).finish();
                return;
            default:
                // A missing presenter or no expanded item means there is nothing to collapse, and
                // the click does nothing.
                ExpandedMenuPresenter presenter = ((Toolbar) this.target).P;
                ExpandableMenuItem expandedItem = presenter == null ? null : presenter.expandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
