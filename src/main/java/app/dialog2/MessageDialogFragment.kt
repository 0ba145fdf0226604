/*
 * Presents a bottom-anchored confirmation dialog whose title, description, accept and decline
 * labels and callbacks are all fixed through the constructor. Each button runs its callback first
 * and then dismisses the dialog, while the close icon dismisses without calling either one. The
 * no-argument constructor supplies empty texts and no-op callbacks, which is the form the fragment
 * framework uses when it recreates the fragment.
 */
package app.dialog2

import com.welnevo.xmartplace.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.fragment.app.DialogFragment
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.data.MessageDialogBinding
import app.dialog.hideView
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

class MessageDialogFragment(
    private val title: String,
    private val body1: String,
    private val acceptText: String,
    private val declineText: String,
    private val acceptFunc: () -> Unit,
    private val declineFunc: () -> Unit
) : DialogFragment() {

    constructor() : this("", "", "", "", {}, {})

    /**
     * Always null, so onViewCreated hides tvBody2.
     */
    private val body2: String? = null

    /**
     * Assigned in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: MessageDialogBinding
    private val binding: MessageDialogBinding
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
        // A recreated instance has no texts or callbacks to show, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = MessageDialogBinding.inflate(inflater, container, false)
        // isCancelable is not set here, so the DialogFragment default applies.
        getDialog()?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            titleView.setText(title)
            descriptionView.setText(body1)
            // With body2 null, the second body line is hidden instead of showing empty text.
            body2?.let { tvBody2.setText(it) } ?: tvBody2.hideView()
            // The callback runs before dismiss, so it executes while the fragment is still
            // attached.
            primaryButtonView.setContent {
                SubscriptionButtons.StyledButton(
                    label = acceptText,
                    style = PrimaryButtonStyle(
                        alignment = ButtonAlignment.TEXT_LEFT,
                        size = ButtonSize.LARGE
                    ),
                    modifier = PaddingValues(
                        start = Dimens2.dimen_16dp,
                        end = Dimens2.dimen_16dp,
                        bottom = Dimens2.dimen_16dp
                    ),
                    fillWidth = true,
                    action = {
                        acceptFunc.invoke()
                        dismiss()
                    }
                )
            }
            secondaryButtonView.setContent {
                SubscriptionButtons.StyledButton(
                    label = declineText,
                    style = SecondaryButtonStyle(
                        alignment = ButtonAlignment.TEXT_LEFT
                    ),
                    modifier = PaddingValues(
                        start = Dimens2.dimen_16dp,
                        end = Dimens2.dimen_16dp,
                        bottom = Dimens2.dimen_16dp
                    ),
                    fillWidth = true,
                    action = {
                        declineFunc.invoke()
                        dismiss()
                    }
                )
            }
            // dismissAllowingStateLoss lets a close tap work even after state has been saved,
            // where dismiss would throw.
            closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }

        }
    }
}
