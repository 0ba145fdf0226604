/*
 * Shows a bubble-styled dialog. Its title, description, icon and action button each appear only
 * when the matching property was set before the view is created. onViewCreated reads those
 * properties once, so later changes never reach a dialog that is already shown. The action button
 * only dismisses, while the accept image dismisses and then passes the tapped view to
 * closeListener.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment

import com.welnevo.xmartplace.ui.components.SmallButton
import ui.theme.AppTheme

import app.state.DialogFloatingInfoBinding
import app.dialog.showView

class FloatingInfoDialogFragment(private val cancelable: Boolean = true) : DialogFragment() {

    private lateinit var _bindingFloating: DialogFloatingInfoBinding
    private val bindingFloating get() = _bindingFloating

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            com.welnevo.xmartplace.R.style.AppTheme_FullScreenDialog_Bubble
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _bindingFloating = DialogFloatingInfoBinding.inflate(inflater, container, false)
        // Taken from the constructor. When it is false, back press and outside touches leave the
        // dialog open.
        isCancelable = cancelable
        return _bindingFloating.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title?.let {
            bindingFloating.tvTitleDialog.text = it
            bindingFloating.tvTitleDialog.showView()
        }
        description?.let {
            bindingFloating.tvDescription.text = it
            bindingFloating.tvDescription.showView()
        }
        iconRes?.let {
            bindingFloating.ivIcon.setImageResource(it)
            bindingFloating.ivIcon.showView()
        }
        actionText?.let {
            bindingFloating.composeView.setContent {
                AppTheme {
                    Row(modifier = Modifier.wrapContentHeight().padding(16.dp)) {
                        SmallButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            text = it
                        ) {
                            dismiss()
                        }
                    }
                }
            }
            bindingFloating.composeView.showView()
        }
        // dismiss runs first, so closeListener is called while the dialog is already closing.
        bindingFloating.acceptImage.setOnClickListener {
            dismiss()
            closeListener?.onClick(it)
        }
    }

    /**
     * Set these before the dialog is shown. A null value leaves its view in the layout's default
     * state, because showView is called only for non-null values.
     */
    var actionText: String? = null
    var closeListener: View.OnClickListener? = null
    var title: String? = null
    var description: String? = null
    var iconRes: Int? = null
}
