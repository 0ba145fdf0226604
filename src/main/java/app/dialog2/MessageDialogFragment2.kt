/*
 * Bottom-anchored dialog that shows an optional title, an optional description and up to two
 * Compose buttons. The caller sets the fields and texts before showing it. onCreateView inflates
 * the binding and places the window, and onViewCreated then reads those fields once to fill and
 * reveal the views. Each button calls its listener with listLayout as the clicked view and then
 * dismisses the dialog, so the listener always runs before dismissal.
 */
package app.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import com.welnevo.xmartplace.R
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.dialog.showView
import app.station.ui.DialogDismissListener
import app.ui.binding.ListItemBinding
import app.ui2.StyledButton

class MessageDialogFragment2 : DialogFragment() {

    /**
     * Only onViewCreated reads this, so changing it after the view exists does not update the
     * dialog.
     */
    var title: String? = null
    var titleCentered = true

    private var description: String? = null
    /**
     * Only setDescription writes this, and only with true, so the description is always centred.
     */
    private var descriptionCentered = true

    private var primaryText: String? = null
    private var secondaryText: String? = null

    var primaryListener: View.OnClickListener? = null
    var secondaryListener: View.OnClickListener? = null

    private lateinit var _binding: ListItemBinding
    /**
     * The backing field is lateinit, so reading this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    internal val binding get() = _binding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.RouteDialog2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ListItemBinding.inflate(inflater, container, false)
        isCancelable = true

        // BOTTOM (0x50) already contains CENTER's vertical bit, so OR-ing it with CENTER (0x11)
        // gives 0x51: the bottom edge, centred horizontally.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listLayout.setOnClickListener(DialogDismissListener(this, 10))
        binding.listLayout.setOnClickListener(DialogDismissListener(this, 11))

        if (title != null) {
            binding.titleView.setText(title)
            binding.titleView.showView()
        }

        if (titleCentered) {
            binding.titleView.gravity = Gravity.CENTER
        } else {
            binding.titleView.gravity = GravityCompat.START
        }

        if (description != null) {
            binding.subtitleView.setText(description)
            binding.subtitleView.showView()
        }

        if (descriptionCentered) {
            binding.subtitleView.gravity = Gravity.CENTER
        } else {
            binding.subtitleView.gravity = GravityCompat.START
        }

        // The property is copied to a local so the smart cast to non-null holds inside the
        // composable lambda, where a mutable property cannot be smart cast.
        val primaryText = primaryText
        if (primaryText != null) {
            // The primary button goes into secondaryComposeView, and the secondary button goes
            // into composeView.
            binding.secondaryComposeView.setContent {
                StyledButton(
                    text = primaryText,
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = {
                        primaryListener?.onClick(binding.listLayout)
                        dismiss()
                    },
                    fillWidth = true
                )
            }

            binding.secondaryComposeView.showView()
        }

        val secondaryText = secondaryText
        if (secondaryText != null) {
            binding.composeView.setContent {
                StyledButton(
                    text = secondaryText,
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    onClick = {
                        secondaryListener?.onClick(binding.listLayout)
                        dismiss()
                    },
                    fillWidth = true
                )
            }

            binding.composeView.showView()
        }
    }

    /**
     * A button appears only if its text is set before the view is created; while the text is null,
     * its compose view is never revealed.
     */
    fun setPrimaryText(text: String) {
        this.primaryText = text
    }

    fun setSecondaryText(text: String) {
        this.secondaryText = text
    }

    fun setDescription(text: String) {
        this.description = text
        this.descriptionCentered = true
    }
}
