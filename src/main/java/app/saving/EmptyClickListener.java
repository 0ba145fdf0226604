/*
 * Click handler whose branch is picked by the clickType given at construction: 0, 1 and 2 each
 * have a case, and any other value takes the default. Every branch only reads a static int from
 * another class into a local and returns, so a click changes no view or field.
 */
package app.saving;

import android.view.View;

import com.welnevo.xmartplace.ui.screen.informacion.InformationActivity;

import app.recharge.args.PlugViewHolder;
import app.ui.screens.ReactivateUserDialog;

public final class EmptyClickListener implements View.OnClickListener {
    public final int clickType;

    public EmptyClickListener(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                int i = MovementViewHolder.ITEM_TYPE;
                return;
            case 1:
                int i2 = ReactivateUserDialog.DEFAULT_STYLE;
                return;
            case 2:
                int i3 = InformationActivity.STATE_FLAGS;
                return;
            default:
                int i4 = PlugViewHolder.VIEW_TYPE;
                return;
        }
    }
}
