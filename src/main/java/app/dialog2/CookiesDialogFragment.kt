/*
 * Shows a cookie consent panel pinned to the bottom of the screen at full display width, and
 * slides it into place when the view is created. The view model emits cookie conditions, and each
 * emission becomes the rows of one adapter. The keys saved on accept come from that same adapter's
 * visible items. The accept button and both bottom-bar actions go through the shared slide-out
 * animation, and they act only once it has finished.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.mgm.GenericMgmBottomBar
import ui.theme.AppTheme

import app.state.DialogTermsBinding
import app.consent.DefaultCookiesSupplier
import app.ui2.animate
import app.ui2.please
import app.dialog.appendLink
import cookies.CookiesAdapter
import cookies.CookiesConditionsItem
import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain
import app.animation4.AnimationBuilder

/**
 * Full-width cookie consent panel that slides in from the bottom; accepting all and the privacy
 * text forward to closeListener, while accepting (which keeps the rows chosen) and configure dismiss.
 */
class CookiesDialogFragment(private val closeListener: View.OnClickListener? = null) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView. Reading binding before then throws, so every use sits in
     * onCreateView or a later callback.
     */
    private lateinit var _binding: DialogTermsBinding
    private val binding get() = _binding
    private val viewModel by viewModels<TermsV2ViewModel>()
    /**
     * Created together with the fragment and attached to the recycler in onViewCreated. Its items
     * are replaced in full on each emission of cookiesConditions.
     */
    private val termsAdapter = CookiesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it sits in onCreate.
        setStyle(
            STYLE_NO_FRAME,
            com.welnevo.xmartplace.R.style.AppTheme_FullScreenDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogTermsBinding.inflate(inflater, container, false)
        // Back press and outside touches close the panel directly, without any button handler or
        // slide-out animation.
        isCancelable = true

        // The dialog already exists by onCreateView, so its window can be anchored to the bottom
        // centre here.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Recomputed on every resume, so the window width follows the current display width in
        // pixels, for example after rotation. The window height is left unchanged.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        dialog?.window?.also {
            it.attributes = it.attributes.apply {
                this.width = width
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreenView(
            ScreenModel(
                "no",
                "gow/onboarding/configuracion_cookies",
                "fragment",
                "onboarding - configuracion cookies",
                "onboarding",
                "configuracion cookies",
            )
        )

        // Builds the text from the trimmed next-step label, the privacy policy text and the link
        // that appendLink adds, separated by single spaces and ending with a full stop.
        val customizeCookiesText = SpannableStringBuilder().run {
            append(getText(com.welnevo.xmartplace.R.string.label_preference_management_next).trim())
            append(" ")
            append(getText(com.welnevo.xmartplace.R.string.privacy_policy_text))
            append(" ")
            appendLink(requireContext())
            append(".")
        }
        // Moves llAnimar to its original position. startDelay is set on the builder before
        // scheduleStart is called.
        please(300L) {
            animate(binding.llAnimar) { originalPosition() }
        }.apply {
            startDelay = 25L
        }.scheduleStart()

        binding.ppTextView.text = customizeCookiesText
        // Passes the tapped text view to closeListener without animating or dismissing. With no
        // listener set, the tap does nothing.
        binding.ppTextView.setOnClickListener {
            closeListener?.onClick(it)
        }

        // Slides the panel out and runs [call] once the animation ends
        val animateOut: (() -> Unit) -> AnimationBuilder = { call ->
            please(300L) {
                animate(binding.llAnimar) { outOfScreen(Gravity.BOTTOM) }
            }.apply {
                scheduleStart()
                endListeners.add { _: Any? -> call() }
            }
        }

        binding.acceptBtn.setOnClickListener {
            // The rows chosen are kept first, as the cookie settings screen keeps them (CookiesFragmentCallback);
            // the choice made, the panel closes as configure closes it, asking no more.
            viewModel.saveCookiesAcceptance(termsAdapter.getVisibleItems().map { item -> item.uniqueKey })
            animateOut {
                dismiss()
            }
        }

        // Accept all never dismisses here. After the slide-out it only hands binding.root to
        // closeListener, so the panel stays open, off screen, unless that listener closes it.
        binding.composeView.setContent {
            AppTheme(darkTheme = false) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp)
                ) {
                    GenericMgmBottomBar(
                        modifier = Modifier.fillMaxWidth(),
                        cancelText = stringResource(id = R.string.configure),
                        successText = stringResource(id = R.string.accept_all),
                        enableActions = true,
                        onSuccessClick = {
                            animateOut {
                                closeListener?.onClick(binding.root)
                            }
                        },
                        onCancelClick = {
                            animateOut {
                                dismiss()
                            }
                        }
                    )
                }
            }
        }

        with(viewModel) {
            generateAdapter(
                retrievalID = DefaultCookiesSupplier
            )

            binding.termsRecyclerView.adapter = termsAdapter

            // Bound to viewLifecycleOwner, so emissions stop once the view is destroyed. Each
            // emission is cast to a list of CookiesConditionsDomain. The title and message of each
            // condition are string resource ids resolved here, checked copies isAccepted and
            // revocable copies isRevocable.
            cookiesConditions.observe(viewLifecycleOwner) { item ->
                termsAdapter.items = (item as List<CookiesConditionsDomain>).map {
                    CookiesConditionsItem(
                        uniqueKey = it.id,
                        title = requireContext().getString(it.title),
                        subtitle = requireContext().getString(it.message),
                        revocable = it.isRevocable,
                        checked = it.isAccepted,
                    )
                }
            }

        }
    }


}
