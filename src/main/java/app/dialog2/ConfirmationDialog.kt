/*
 * Shows a bottom-anchored confirmation sheet. Its texts, button labels and click handlers are
 * plain fields, and a caller must set them on the instance before it is shown. onCreateView
 * inflates the ListItemBinding layout. onViewCreated then reads those fields once to fill the
 * title, the description and up to two Compose buttons, so fields changed after that are not
 * picked up. Each button runs its listener and then dismisses, and the companion show builds the
 * alliance-unlink variant from string resources.
 */
package app.dialog2

import com.welnevo.xmartplace.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.dialog.showView
import app.ui.binding.ListItemBinding
import app.ui2.StyledButton

/**
 * Dialogo de confirmacion con informacion adicional.
 */
class ConfirmationDialog : DialogFragment() {

    /**
     * When title or description is null, its text view is left as inflated and showView is not
     * called for it.
     */
    var title: String? = null
    var description: String? = null
    /**
     * A null label skips building that button. The primary label goes into secondaryComposeView
     * and the secondary label into composeView.
     */
    var primaryLabel: String? = null
    var secondaryLabel: String? = null
    /**
     * Each listener receives its hosting ComposeView as the View argument, and dismiss runs after
     * the listener whatever the listener does.
     */
    var primaryClick: View.OnClickListener?=null
    var secondaryClick: View.OnClickListener?=null
    /**
     * Both flags default to centered gravity, and false switches the matching text view to START.
     */
    var titleCentered=true
    var descriptionCentered=true

    private lateinit var _binding: ListItemBinding
    private val binding: ListItemBinding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the no-frame style and the
        // theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Material)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = ListItemBinding.inflate(inflater, container, false)
        isCancelable = true
        // dialog may still be null at this point, and then the safe calls skip setting the bottom
        // gravity.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the list layout itself dismisses without calling either listener.
        binding.listLayout.setOnClickListener { dismiss() }
        title?.let {
            binding.tvTitle.text = it
            binding.tvTitle.showView()
        }
        if(titleCentered){
            binding.tvTitle.gravity=Gravity.CENTER
        }else{
            binding.tvTitle.gravity=Gravity.START
        }
        description?.let {
            binding.tvDescription.text = it
            binding.tvDescription.showView()
        }

        if(descriptionCentered){
            binding.tvDescription.gravity=Gravity.CENTER
        }else{
            binding.tvDescription.gravity=Gravity.START
        }
        primaryLabel?.let {
            binding.secondaryComposeView.setContent {
                StyledButton(
                    text = it,
                    style = PrimaryButtonStyle(alignment = ButtonAlignment.TEXT_LEFT, size = ButtonSize.LARGE, isLoading = false),
                    onClick = { primaryClick?.onClick(binding.secondaryComposeView)
                        dismiss()},
                    fillWidth = true
                )
            }
            binding.secondaryComposeView.showView()
        }
        // primaryClick is also set as a plain View click listener on the same container, apart
        // from the Compose button's onClick.
        primaryClick?.let { binding.secondaryComposeView.setOnClickListener(it) }
        secondaryLabel?.let {
            binding.composeView.setContent {
                StyledButton(
                    text = it,
                    style = SecondaryButtonStyle(alignment = ButtonAlignment.TEXT_LEFT, viewBathUp = false),
                    onClick = { secondaryClick?.onClick(binding.composeView)
                        dismiss()},
                    modifier = Modifier.padding(
                        top = app.theme2.Dimens2.gutter
                    ),
                    fillWidth = true
                )
            }
            binding.composeView.showView()
        }
    }

    companion object {
        /**
         * The alliances screen's unlink confirmation: [onConfirm] unlinks, [onClose] is the close
         * button's; the dialog has no place for the caller's third action, [onDismiss].
         */
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            lifecycleOwner: LifecycleOwner,
            viewModelStoreOwner: ViewModelStoreOwner?,
            savedStateRegistryOwner: SavedStateRegistryOwner?,
            onConfirm: () -> Unit,
            onClose: () -> Unit,
            onDismiss: () -> Unit
        ) {
            // All fields are assigned before show so that they are in place when onViewCreated
            // reads them.
            val dialog = ConfirmationDialog()
            dialog.title = activity.getString(R.string.alliance_unlink_title)
            dialog.description = activity.getString(R.string.alliance_unlink_description)
            dialog.primaryLabel = activity.getString(R.string.alliance_unlink_confirm)
            dialog.secondaryLabel = activity.getString(R.string.alliance_unlink_close)
            dialog.primaryClick = View.OnClickListener { onConfirm() }
            dialog.secondaryClick = View.OnClickListener { onClose() }
            dialog.show(activity.supportFragmentManager, "unlink_carrefour")
        }
    }
}
