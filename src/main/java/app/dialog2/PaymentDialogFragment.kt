/*
 * Hosts several dialogs in one DialogFragment, where the constructor used fixes mode, callback,
 * extra and whether the dialog is cancelable. onCreate applies the frameless style, onCreateView
 * inflates the mode's layout and stores its views in binding, and onViewCreated reads binding back
 * to wire the close button, cancel listener and Compose buttons, so it depends on onCreateView
 * having run first. The untyped fields binding and extra change meaning with mode, and every read
 * casts them. Modes 1 and 2 keep the root, CTA and close button in a TripleHolder, while every
 * other mode inflates a DeletePaymentMethodBinding through BindingInflater.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import ui.listeners.ClickListener
import app.holders.TripleHolder
import app.ui.binding.CardFilterBinding
import app.ui2.ViewFinder
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda
import app.cancels.CancelListener
import app.databinding.BindingInflater
import app.paymentmethods.CancelCallbacks
import app.paymentmethods.DeleteCallback
import app.ui.binding.DeletePaymentMethodBinding

/**
 * Dialog fragment that shows one of four dialogs, chosen by [mode]:
 *
 * 0. the payment methods filter, with a radio button for each filter option;
 * 1. the create account prompt;
 * 2. the delete card confirmation;
 * 3. the delete payment method confirmation.
 */
class PaymentDialogFragment : DialogFragment {
    /** Which of the dialogs is shown. */
    val mode: Int

    /** The filter option in mode 0, otherwise the dialog's main action. */
    val callback: Any?

    /** Whether the dialog can be cancelled. */
    val cancelable: Boolean

    /** The view binding in modes 1 to 3; the default filter callback in mode 0. */
    var binding: Any? = null

    /** The filter view binding in mode 0, otherwise the second callback. */
    var extra: Any? = null

    /**
     * Mode 1 is the only mode built as not cancelable, so onCreateView passes false to
     * setCancelable and onViewCreated turns off cancelling on an outside touch.
     */
    constructor(onCreateAccount: () -> Unit, sendScreenAnalytics: () -> Unit) : super() {
        mode = 1
        callback = onCreateAccount
        extra = sendScreenAnalytics
        cancelable = false
    }

    /**
     * Delegates to mode 1 with lambdas that do nothing; the default fragment factory calls a
     * no-argument constructor when restoring, and onCreate then dismisses that copy.
     */
    constructor() : this({}, {})

    constructor(onDeleteCard: DeleteCallback) : super() {
        mode = 2
        callback = onDeleteCard
        extra = CancelCallbacks.CARD
        cancelable = true
    }

    /**
     * marker only separates this overload from the mode 2 constructor, which has the same first
     * parameter; its value is never read.
     */
    constructor(onDeletePaymentMethod: DeleteCallback, marker: Byte) : super() {
        mode = 3
        callback = onDeletePaymentMethod
        extra = CancelCallbacks.PAYMENT_METHOD
        cancelable = true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here rather
        // than later in the lifecycle.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RouteDialog)
        // A recreated instance has no callbacks to report to, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Binds the layout of the current mode by hand and throws a [NullPointerException]
     * naming the first required view that is missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Starts at dialog_bottom_space because that is the one check whose failure assigns
        // nothing: if every other view is found but the bottom space is not, this initial value is
        // reported.
        var missingId = R.id.dialog_bottom_space
        val cancelableOnCreate = cancelable
        when (mode) {
            2 -> {
                val view = inflater.inflate(R.layout.dialog_delete_card, container, false)
                // checkedId starts as the CTA ID and is switched to the description ID just before
                // that lookup, so either failure reports the view that was actually being checked.
                var checkedId = R.id.cta_button_delete_card
                val ctaButton = ViewFinder.find(view, R.id.cta_button_delete_card) as ComposeView?
                if (ctaButton != null) {
                    val closeButton = ViewFinder.find(view, R.id.header_close_back_button) as AppCompatImageButton?
                    if (closeButton == null) {
                        missingId = R.id.header_close_back_button
                    } else {
                        // The root is cast to RelativeLayout, so the layout's top element must be
                        // one, otherwise a ClassCastException is thrown before the remaining
                        // checks run.
                        val rootLayout = view as RelativeLayout
                        if ((ViewFinder.find(view, R.id.tv_dialog_title) as TextView?) == null) {
                            missingId = R.id.tv_dialog_title
                        } else {
                            checkedId = R.id.tv_onboarding_description_down
                            // Only the delete card layout requires this description view; the
                            // create account branch checks the title, subtitle and bottom space
                            // but not it.
                            if ((ViewFinder.find(view, R.id.tv_onboarding_description_down) as TextView?) != null) {
                                if ((ViewFinder.find(view, R.id.tv_dialog_subtitle) as TextView?) != null) {
                                    if (ViewFinder.find(view, R.id.dialog_bottom_space) != null) {
                                        // The holder keeps the root first, the CTA second and the
                                        // close button third.
                                        binding = TripleHolder(rootLayout, ctaButton, closeButton, 12)
                                        // Called before the view is returned, so isCancelable
                                        // already holds the constructor's value when onViewCreated
                                        // configures the dialog.
                                        setCancelable(cancelableOnCreate)
                                        val viewSet = binding as TripleHolder? ?: throw RuntimeException()
                                        return viewSet.first as RelativeLayout
                                    }
                                } else {
                                    missingId = R.id.tv_dialog_subtitle
                                }
                            } else {
                                missingId = checkedId
                            }
                        }
                    }
                } else {
                    missingId = checkedId
                }
                // getResourceName gives the full name, such as <package>:id/tv_dialog_title, so
                // the exception names the view rather than a bare integer.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Same checks as mode 2 without the description view, with each failure recording its
            // own ID directly.
            1 -> {
                val view = inflater.inflate(R.layout.dialog_create_account, container, false)
                val ctaButton = ViewFinder.find(view, R.id.cta_button_account) as ComposeView?
                if (ctaButton != null) {
                    val closeButton = ViewFinder.find(view, R.id.header_close_back_button) as AppCompatImageButton?
                    if (closeButton != null) {
                        val rootLayout = view as RelativeLayout
                        if ((ViewFinder.find(view, R.id.tv_dialog_title) as TextView?) != null) {
                            if ((ViewFinder.find(view, R.id.tv_dialog_subtitle) as TextView?) != null) {
                                if (ViewFinder.find(view, R.id.dialog_bottom_space) != null) {
                                    binding = TripleHolder(rootLayout, ctaButton, closeButton, 12)
                                    setCancelable(cancelableOnCreate)
                                    val holder = binding as TripleHolder? ?: throw RuntimeException()
                                    return holder.first as RelativeLayout
                                }
                            } else {
                                missingId = R.id.tv_dialog_subtitle
                            }
                        } else {
                            missingId = R.id.tv_dialog_title
                        }
                    } else {
                        missingId = R.id.header_close_back_button
                    }
                } else {
                    missingId = R.id.cta_button_account
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Every mode other than 1 and 2 lands here; no missing-view check is made in this
                // branch, and the root comes from the binding's rootView.
                binding = BindingInflater.inflate(R.layout.dialog_delete_payment_method, inflater, container) as DeletePaymentMethodBinding
                setCancelable(cancelableOnCreate)
                val deleteBinding = binding as DeletePaymentMethodBinding? ?: throw RuntimeException()
                return deleteBinding.rootView
            }
        }
    }

    /**
     * Each branch reads binding back with the cast matching what onCreateView stored for that
     * mode, throwing RuntimeException if it is still null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (mode) {
            2 -> {
                val shownDialog: Dialog? = dialog
                if (shownDialog != null) {
                    // isCancelable reflects the setCancelable call in onCreateView, so an outside
                    // touch can cancel the delete card dialog.
                    shownDialog.setCanceledOnTouchOutside(isCancelable)
                    // Cancelling the dialog, for example by back press or outside touch, is
                    // reported through this listener.
                    shownDialog.setOnCancelListener(CancelListener(this, 1))
                }

                val viewSet = binding as TripleHolder? ?: throw RuntimeException()
                (viewSet.third as AppCompatImageButton).setOnClickListener(ClickListener(this, 28))

                val contentSet = binding as TripleHolder? ?: throw RuntimeException()
                (contentSet.second as ComposeView).setContent { MgmButtonLambda(this, 26)() }
            }
            // Mode 1 sets no cancel listener, since it is built as not cancelable; the analytics
            // lambda in extra runs each time the view is created, before the buttons are wired.
            1 -> {
                // sends the screen analytics
                (extra as Function0<*>).invoke()
                val shownDialog: Dialog? = dialog
                if (shownDialog != null) {
                    shownDialog.setCanceledOnTouchOutside(isCancelable)
                }

                val holder = binding as TripleHolder? ?: throw RuntimeException()
                (holder.third as AppCompatImageButton).setOnClickListener(ClickListener(this, 27))

                val contentHolder = binding as TripleHolder? ?: throw RuntimeException()
                (contentHolder.second as ComposeView).setContent { MgmButtonLambda(this, 25)() }
            }
            else -> {
                val shownDialog: Dialog? = dialog
                if (shownDialog != null) {
                    shownDialog.setCanceledOnTouchOutside(isCancelable)
                    // Both the cancel button, which calls Dialog.cancel, and a back press reach
                    // this listener, while the confirm button calls dismiss, which does not fire
                    // it.
                    shownDialog.setOnCancelListener(CancelListener(this, 2))
                }

                // cancel button
                val deleteBinding = binding as DeletePaymentMethodBinding? ?: throw RuntimeException()
                val manageCardButtonView: ComposeView = deleteBinding.manageCard
                manageCardButtonView.setContent { PaymentDialogButtonsContent(this, 0)() }

                // confirm button, runs the delete action
                val confirmBinding = binding as DeletePaymentMethodBinding? ?: throw RuntimeException()
                val closeButtonView: ComposeView = confirmBinding.close
                closeButtonView.setContent { PaymentDialogButtonsContent(this, 1)() }

                val ctaBinding = binding as DeletePaymentMethodBinding? ?: throw RuntimeException()
                ctaBinding.toCloseCta.setOnClickListener(ClickListener(this, 29))
            }
        }
    }

    /** Returns the filter view binding of mode 0. */
    fun filterBinding(): CardFilterBinding {
        // The cast holds only when extra has been set to a CardFilterBinding; the constructors
        // here store a lambda or a CancelCallbacks value there, so calling this on them throws.
        return extra as CardFilterBinding? ?: throw RuntimeException()
    }
}
