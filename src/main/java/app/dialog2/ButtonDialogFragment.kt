/*
 * Builds a bottom-anchored dialog from public properties: optional title, subtitle and body texts,
 * an icon, and up to two labeled buttons whose actions receive the current Dialog. onViewCreated
 * reads these properties once, so they must be set before it runs, and onShown fires at the start
 * of that step. Text views and buttons with no value are hidden instead of being left empty. When
 * stacked is true, the button row's children are re-added in reverse order after both buttons are
 * set up.
 */
package app.dialog2

import com.welnevo.xmartplace.R
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.databinding.ButtonDialogBinding
import app.dialog.hideView
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

class ButtonDialogFragment(
    private val stacked: Boolean = false,
) : DialogFragment() {

    var titleText: String? = null
    var subtitleText: String? = null
    var bodyText: String? = null
    /**
     * Each pair holds a button label and the action run on tap; the action gets the fragment's
     * dialog, which may be null, and its return value is ignored.
     */
    var primaryButton: Pair<String, (Dialog?) -> Any?>? = null
    var secondaryButton: Pair<String, (Dialog?) -> Any?>? = null

    var onShown: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    var iconResId = R.drawable.ic_settings

    /**
     * Null until onCreateView; reading binding before then throws a RuntimeException.
     */
    private var _binding: ButtonDialogBinding? = null
    val binding: ButtonDialogBinding
        get() = _binding ?: throw RuntimeException()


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
        _binding = ButtonDialogBinding.inflate(inflater, container, false)
        isCancelable = true
        getDialog()?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onShown?.invoke()
        binding.apply {
            // Sets iconView's image to iconResId, which stays the settings drawable unless a
            // caller changes it first.
            mapOf(
                iconView to iconResId
            ).forEach { (view, res) ->
                view.setImageResource(res)
            }
            // Closing runs the caller's onDismissed before the dialog goes (ClickHandler kind 2).
            listOf(closeButton, dismissView).forEach { view ->
                view.setOnClickListener(ClickHandler(this@ButtonDialogFragment, 2))
            }
            // Each non-null text is written to its view and each null one hides its view; with
            // only bodyText set, for example, just the body shows.
            mapOf(
                titleView to titleText,
                subtitleView to subtitleText,
                bodyView to bodyText
            ).forEach { (view, text) ->
                if (text != null) view.setText(text) else view.hideView()
            }
            // The let block ends in setContent, which returns Unit, so the elvis branch runs only
            // when primaryButton is null and hides the button. The action does not dismiss, so
            // closing after a tap is up to the supplied function, which receives dialog for that.
            primaryButton?.let { confirm ->
                binding.btnPrimary.setContent {
                    SubscriptionButtons.StyledButton(
                        label = confirm.first,
                        style = PrimaryButtonStyle(
                            alignment = ButtonAlignment.TEXT_LEFT,
                            size = ButtonSize.LARGE
                        ),
                        modifier = PaddingValues(
                            top = Dimens2.dimen_16dp,
                        ),
                        fillWidth = true,
                        action = {
                            confirm.second(dialog)
                        }
                    )
                }
            } ?: binding.btnPrimary.hideView()

            secondaryButton?.let { confirm ->
                binding.btnSecondary.setContent {
                    SubscriptionButtons.StyledButton(
                        label = confirm.first,
                        style = SecondaryButtonStyle(
                            alignment = ButtonAlignment.TEXT_LEFT
                        ),
                        modifier = PaddingValues(
                            top = Dimens2.dimen_8dp,
                        ),
                        fillWidth = true,
                        action = {
                            confirm.second(dialog)
                        }
                    )
                }
            } ?: binding.btnSecondary.hideView()

        }
        // The children are copied into a list before removeAllViews, since the children sequence
        // reads the live group; a layout order A, B becomes B, A, and hidden buttons stay in the
        // group.
        if (stacked) {
            binding.llButtons.let { group ->
                group.children.toList().let { children ->
                    group.removeAllViews()
                    children.reversed().forEach {
                        group.addView(it)
                    }
                }
            }
        }
    }
}
