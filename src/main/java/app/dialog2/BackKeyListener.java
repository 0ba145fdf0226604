/*
 * Decides whether a back-key event on a dialog counts as handled, by returning true. Mode 0 claims
 * every back event, and any other mode claims only the key release.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;

    public BackKeyListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent e) {
        switch (this.mode) {
            case 0: {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
            default: {
                // A back press arrives as ACTION_DOWN and then ACTION_UP, so only the up half is
                // consumed here and the down half passes on.
                return keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP;
            }
        }
    }
}
