package cardoptions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.welnevo.xmartplace.ui.components.GowTextField

/** A tap on the card form's expiry-date field puts the cursor in it and opens the keyboard. */
class ExpiryDateClickListener(val kind: Int, val fragment: Fragment, val field: GowTextField) : View.OnClickListener {
    override fun onClick(view: View?) {
        val input = field.textContainer ?: return
        input.requestFocus()
        val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
