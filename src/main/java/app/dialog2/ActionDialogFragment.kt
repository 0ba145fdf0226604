/*
 * Shows a bottom-anchored dialog with a title, a description and two Compose buttons, filled from
 * public properties that callers set before the view is built. onCreate picks the frameless
 * bottom-sheet theme, onCreateView inflates the binding and anchors the window to the bottom, and
 * onViewCreated copies each non-null property into its view and reveals it. Button labels sit in
 * Compose state, so the composables read them while composing and pick up later writes. Taps only
 * forward to confirmListener or cancelListener; the buttons never dismiss the dialog themselves.
 */
package app.dialog2

import com.welnevo.xmartplace.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.DialogFragment
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.dialog.showView
import app.theme2.Dimens2
import app.ui.binding.ListItemBinding
import app.ui2.SubscriptionButtons

class ActionDialogFragment : DialogFragment() {
    var title: String? = null
    var description: String? = null
    var confirmText: String? = null
    var cancelText: String? = null
    var confirmListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null
    var titleCentered: Boolean = true
    var descriptionCentered: Boolean = true
    var showClose: Boolean = false

    /**
     * Assigned in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ListItemBinding
    val binding: ListItemBinding
        get() = _binding
    /**
     * Both labels start empty; onViewCreated writes confirmText and cancelText into them, and the
     * composed buttons recompose when a value changes.
     */
    internal val confirmTextState: MutableState<String> = mutableStateOf("")
    internal val cancelTextState: MutableState<String> = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = ListItemBinding.inflate(inflater, container, false)
        isCancelable = true
        getDialog()?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon appears only when showClose is set, and its tap dismisses the dialog.
        if (showClose) showView(binding.ivClose)
        binding.ivClose.setOnClickListener { dismiss() }
        // A null title leaves tvTitle at its layout visibility; the gravity below is applied
        // either way.
        title?.let { titleText ->
            binding.tvTitle.setText(titleText)
            showView(binding.tvTitle)
        }
        binding.tvTitle.gravity =
            if (titleCentered) (Gravity.CENTER or Gravity.CENTER_HORIZONTAL) else Gravity.START
        description?.let { descriptionText ->
            binding.tvDescription.setText(descriptionText)
            showView(binding.tvDescription)
        }
        binding.tvDescription.gravity =
            if (descriptionCentered) (Gravity.CENTER or Gravity.CENTER_HORIZONTAL) else Gravity.START


        // The listener is read at tap time, so a confirmListener assigned after the view is built
        // still receives the click.
        binding.btnConfirm.setContent {
            SubscriptionButtons.StyledButton(
                label = confirmTextState.value,
                style = PrimaryButtonStyle(
                    alignment = ButtonAlignment.TEXT_LEFT,
                    size = ButtonSize.LARGE
                ),
                modifier = PaddingValues(
                    top = Dimens2.dimen_16dp,
                ),
                fillWidth = true,
                action = {
                    confirmListener?.onClick(binding.btnConfirm)
                }
            )
        }
        binding.btnCancel.setContent {
            SubscriptionButtons.StyledButton(
                label = cancelTextState.value,
                style = SecondaryButtonStyle(
                    alignment = ButtonAlignment.TEXT_LEFT
                ),
                modifier = PaddingValues(
                    top = Dimens2.dimen_8dp,
                ),
                fillWidth = true,
                action = {
                    cancelListener?.onClick(binding.btnCancel)
                }
            )
        }
        // The state is written after setContent, which works because the composable reads
        // confirmTextState.value and recomposes; a null confirmText leaves the button at its
        // layout visibility with an empty label.
        confirmText?.let { text ->
            confirmTextState.value = text
            showView(binding.btnConfirm)
        }
        cancelText?.let { text ->
            cancelTextState.value = text
            showView(binding.btnCancel)
        }
    }
}
