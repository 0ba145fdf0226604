/*
 * Closes a MessageDialogFragment2 when a button it is attached to is clicked; every variant value,
 * whether listed or falling to else, leads to the same dismiss() call, so the number only labels
 * which button it serves.
 */
package app.station.ui

import android.view.View
import app.dialog2.MessageDialogFragment2

class DialogDismissListener(val dialog: MessageDialogFragment2, val variant : Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = dialog;
        when(variant){
            0->{dialog.dismiss();}
            1->{dialog.dismiss()}
            2->{dialog.dismiss()}
            3->{dialog.dismiss()}
            4->{dialog.dismiss()}
            5->{dialog.dismiss()}
            6->{dialog.dismiss()}
            7->{dialog.dismiss();}
            8->{dialog.dismiss()}
            9->{dialog.dismiss();}
            10->{dialog.dismiss()}
            11->{dialog.dismiss()}
            else->{dialog.dismiss();
                }
        }
    }

}
