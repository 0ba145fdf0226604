/*
 * Shows the onboarding cookie notice as a full-width bottom sheet and reports the user's choice
 * through the two callbacks given to the constructor. onViewCreated logs the screen view, builds
 * the styled notice text and wires three entry points. Tapping the description or the configure
 * button logs a configure event and leads to declineCookies. The accept-all button logs its own
 * event and leads to acceptCookies. In each case the callback is attached with onFinish to a 300
 * ms delay whose action dismisses the dialog, and onResume stretches the window and makes the back
 * key not close it.
 */
package app.dialog2

import com.welnevo.xmartplace.R
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.bold
import androidx.core.text.inSpans
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.dialog.appendHighlightedText as appendStyledText
import app.ui.binding.CookieConsentBinding as IncludedBinding
import app.ui.base.AnalyticsBaseFragment
import app.ui2.StyledButton
import ui.createTypefaceSpan
import app.ui2.delay
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel

class CookieConsentDialog(
    private val acceptCookies: () -> Unit,
    private val declineCookies: () -> Unit
) : AnalyticsBaseFragment() {

    /**
     * This no-argument constructor lets the fragment framework recreate the instance. Its
     * callbacks are empty, which is why onCreate dismisses a restored instance.
     */
    constructor() : this({}, {})

    private lateinit var _binding: IncludedBinding
    private val binding: IncludedBinding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.remove_onboarding_animations)
        // A recreated instance has no callbacks to report to, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding =
            IncludedBinding.inflate(inflater, container, false)
        isCancelable = true
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay

        val metrics = DisplayMetrics()
        display.getMetrics(metrics)

        // dialog!! throws if there is no dialog. If the dialog has no window, the elvis return
        // ends onResume before the back-key handler is installed.
        dialog!!.window?.apply {
            val params = attributes
            // Runs on each resume, so the width follows the current display, for example 1080 px
            // on a display 1080 px wide.
            params.width = metrics.widthPixels

            attributes = params
        } ?: return
        // Consume la tecla atrás
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Font used by the typeface span in the notice text below.
        val cabin = ResourcesCompat.getFont(requireContext(), R.font.cabin_regular)
        // The screen view is logged each time the view is created, including when it is rebuilt.
        trackScreenView(ScreenModel("no","gow/onboarding/usamos_cookies", "fragment", "onboarding - usamos cookies", "onboarding", "usamos cookies"))
        // Sections are joined by single spaces, except the first two, which are separated by a
        // blank line. Only the second part gets the cabin typeface, only the ures string is bold,
        // and the text from appendStyledText comes just before the final period.
        val span = SpannableStringBuilder().apply {
            append(getText(R.string.usamos_cookies_first_part))
            append("\n\n")
            append(getText(R.string.usamos_cookies_description))
            append(" ")

            // Parte con la fuente cabin_regular
            inSpans(createTypefaceSpan(cabin)) {
                append(getText(R.string.usamos_cookies_second_part))
            }
            append(" ")

            append(getText(R.string.usamos_cookies_third_part))
            append(" ")
            bold {
                append(getText(R.string.ures))
            }
            append(" ")
            append(getText(R.string.puedes))
            append(" ")
            append(getText(R.string.configurar))
            append(" ")
            appendStyledText(requireContext())
            append(".")
        }

        // Convertir SpannableStringBuilder a SpannableString y aplicarlo a tvDescription
        binding.tvDescription.text = SpannableString(span)
        // The whole description is one click target, so a tap anywhere on it takes the same path
        // as the configure button.
        binding.tvDescription.setOnClickListener {
            trackEvent(EventModel("navigation","clic enlace","usamos cookies_cofingurar"),
                ScreenModel("no", "gow/onboarding/usamos_cookies", "fragment", "onboarding - usamos cookies", "onboarding", "usamos cookies"))
            // dismiss runs when the 300 ms delay fires, and declineCookies is attached through
            // onFinish after launch.
            delay(300L) { dismiss() }.apply {
                launch()
                onFinish { declineCookies.invoke() }
            }
        }

        // Schedules requestLayout on the root through the delay helper, with interval set to 25
        // before launch.
        delay(300L) { binding.root.requestLayout() }.apply {
            interval = 25L
            launch()
        }

        // Interacción con el primer botón
        binding.composeView.setContent {
            // The configure button sits in composeView with secondary styling, with small padding
            // above it and large padding below.
            StyledButton(
                text=getString(R.string.label_configure),
                style = SecondaryButtonStyle(alignment = ButtonAlignment.TEXT_LEFT, viewBathUp = false),
                iconRes = R.drawable.ic_menu, // start icon
                onClick = { trackEvent(EventModel("navigation","clic enlace","usamos cookies_cofingurar"),
                    ScreenModel("no", "gow/onboarding/usamos_cookies", "fragment", "onboarding - usamos cookies", "onboarding", "usamos cookies"))
                    delay(300L) { dismiss() }.apply {
                        launch()
                        onFinish { declineCookies.invoke() }
                    }},
                modifier = Modifier.padding(
                    top = app.theme2.Dimens2.gutterSmall,
                    bottom = app.theme2.Dimens2.gutterLarge
                ),
                fillWidth = true
            )
        }

        // Interacción con el segundo botón
        binding.secondaryComposeView.setContent {
            // Only this button leads to acceptCookies, and its event label differs from the one
            // logged on both configure paths.
            StyledButton(
                text=getString(R.string.label_accept_all),
                style = PrimaryButtonStyle(alignment = ButtonAlignment.TEXT_LEFT, size = ButtonSize.LARGE, isLoading = false),
                iconRes = R.drawable.ic_menu, // start icon
                onClick = {trackEvent(EventModel("navigation","clic boton","usamos cookies_aceptar todas"),
                    ScreenModel("no", "gow/onboarding/usamos_cookies", "fragment", "onboarding - usamos cookies", "onboarding", "usamos cookies"))
                    delay(300L) { dismiss() }.apply {
                        launch()
                        onFinish { acceptCookies.invoke() }
                    }},
                fillWidth = true
            )
        }
    }
}
