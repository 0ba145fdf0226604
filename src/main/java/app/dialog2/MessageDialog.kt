/*
 * Builds a frameless message dialog from plain properties the caller sets before showing it:
 * title, description, app version line, icon or Lottie animation, and an HTML message.
 * onViewCreated reads each property once and reveals only the views whose value is set. It also
 * wires a tap on the message to clickListener and then dismiss. Values changed after the view
 * exists are not shown.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import app.data.DialogMessageBinding
import ui.theme.AppTheme as StylePackage
import app.dialog.showView
import app.dialog.hideView
import com.welnevo.xmartplace.R

class MessageDialog(private val cancelable: Boolean = false) : DialogFragment() {

    /**
     * The property setters are renamed on the JVM because setTitle and setMessage below would
     * otherwise have the same JVM signature as them.
     */
    @set:JvmName("putTitle")
    var title: String? = null
    /** The text of the dialog's one button; a tap runs clickListener, then closes the dialog. */
    @set:JvmName("putMessage")
    var message: String? = null
    var description: String? = null
    var clickListener: View.OnClickListener? = null
    /**
     * Delegates to clickListener, so reading or writing either name uses the same listener.
     */
    var onAcceptListener: View.OnClickListener? by this::clickListener
    var iconRes: Int? = null

    /**
     * Defaults to true, so the version line appears unless the caller turns it off.
     */
    var showVersion = true

    var animIdRes: Int? = null

    /**
     * Because it is lateinit, reading binding before onCreateView throws.
     */
    private lateinit var _binding: DialogMessageBinding
    val binding: DialogMessageBinding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MessageDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogMessageBinding.inflate(
            inflater,
            container,
            false
        )
        // Defaults to false, so a back press or an outside tap does not close the dialog unless
        // the constructor got true.
        isCancelable = cancelable
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title?.let {
            binding.tvTitleDialog.text = it
            binding.tvTitleDialog.showView()
        }

        description?.let {
            binding.tvDescription.text = it
            binding.tvDescription.showView()
        }

        if (showVersion) {
            binding.tvVersion.text = getString(R.string.seguridad_version_app).format(context?.packageManager?.getPackageInfo(context?.packageName ?: "", 0)?.versionName)
            binding.tvVersion.showView()
        }

        iconRes?.let {
            binding.ivIcon.setImageResource(it)
            binding.ivIcon.showView()
        }

        // Runs after the icon step, so an animation replaces any icon: with both set, ivIcon is
        // hidden again and the animation plays.
        animIdRes?.let {
            binding.ivIcon.hideView()
            binding.lottieAnimation.showView()
            binding.lottieAnimation.setAnimation(it)
            binding.lottieAnimation.playAnimation()
        }

        // The message is rendered as HTML, so markup in the text is interpreted, not shown
        // literally. It is the dialog's button: a tap runs clickListener and closes the dialog.
        message?.let {
            binding.htmlMessage.setContent {
                StylePackage {
                    TextHTML(
                        text = it,
                        modifier = Modifier.fillMaxWidth().clickable {
                            // clickListener is read at tap time, so a listener assigned after the
                            // view is built still runs.
                            clickListener?.onClick(binding.htmlMessage)
                            dismiss()
                        },
                        style = TextStylePackage.D1
                    )
                }
            }
            binding.htmlMessage.showView()
        }
    }

    fun setTitle(text: String) {
        this.title = text
    }

    fun setMessage(text: String) {
        this.message = text
    }

    /** The message is the dialog's button (see onViewCreated): its text. */
    fun setButtonText(text: String) = setMessage(text)

    /** Listeners for the dialog's button. */
    object ClickListener {
        // Wraps a Kotlin lambda as a View.OnClickListener that ignores the clicked view.
        fun buttonMessageClick(action: () -> Unit) = View.OnClickListener { action() }
    }

    /**
     * Must be set before the view is created; onViewCreated starts the animation only once.
     */
    fun setAnimationRes(@RawRes res: Int) {
        this.animIdRes = res
    }
}
