// The rest of PaymentDialogFragment.kt: its imports, constructors and onCreateView/onViewCreated branches of modes 0 (card filter),
// 2 (delete card) and 3 (delete payment method, the else branches), line for line as the first commit has them. MActivity's core
// creates the dialog in mode 1 only (HomeFragment's create-account prompt, which stands as the else branches now); the other modes'
// callers (the payment methods screens) and their bindings are not in the build yet; they go back in once those come in.
import android.widget.RadioButton
import android.widget.RadioGroup
import app.cancels.CancelListener
import app.composition.ComposableContent
import app.databinding.BindingInflater
import app.paymentmethods.CancelCallbacks
import app.paymentmethods.DeleteCallback
import app.ui.binding.DeletePaymentMethodBinding
import app.viewsets.ViewSet
    /**
     * Mode 2 is the delete card confirmation; extra holds the card cancel callbacks.
     */
    constructor(onDeleteCard: DeleteCallback) : super() {
        mode = 2
        callback = onDeleteCard
        extra = CancelCallbacks.CARD
        cancelable = true
    }

    /**
     * The marker byte only tells this constructor apart from the card one, which has the same
     * callback type; it selects mode 3.
     */
    constructor(onDeletePaymentMethod: DeleteCallback, marker: Byte) : super() {
        mode = 3
        callback = onDeletePaymentMethod
        extra = CancelCallbacks.PAYMENT_METHOD
        cancelable = true
    }
    /**
     * In mode 0, binding starts as the default filter callbacks, and extra is filled with the view
     * binding only in onCreateView; a null option leaves every radio button unchecked.
     */
    constructor(filterOption: CardFilterOption?) : super() {
        mode = 0
        callback = filterOption
        cancelable = true
        binding = FilterCallbacks.DEFAULT
    }
            0 -> {
                val view = inflater.inflate(2131558490, container, false)
                // checkedId tracks the view being looked up so a failed lookup can report it as
                // the missing ID.
                var checkedId = 2131362295
                val ctaButton = ViewFinder.find(view, 2131362295) as ComposeView?
                if (ctaButton != null) {
                    checkedId = 2131362351
                    val ctaButtonSecondary = ViewFinder.find(view, 2131362351) as ComposeView?
                    if (ctaButtonSecondary != null) {
                        val closeButton = ViewFinder.find(view, 2131362909) as AppCompatImageButton?
                        if (closeButton == null) {
                            missingId = 2131362909
                        } else {
                            // The cast assumes the layout root is a RelativeLayout; any other root
                            // throws ClassCastException here and not the missing-view error.
                            val rootLayout = view as RelativeLayout
                            checkedId = 2131363395
                            val firstRadio = ViewFinder.find(view, 2131363395) as RadioButton?
                            if (firstRadio != null) {
                                checkedId = 2131363396
                                val secondRadio = ViewFinder.find(view, 2131363396) as RadioButton?
                                if (secondRadio != null) {
                                    checkedId = 2131363433
                                    val radioGroup = ViewFinder.find(view, 2131363433) as RadioGroup?
                                    if (radioGroup != null) {
                                        // These two text views and the last view are required but
                                        // not kept in the binding; the lookups only check that
                                        // they exist.
                                        if ((ViewFinder.find(view, 2131364032) as TextView?) != null) {
                                            if ((ViewFinder.find(view, 2131364094) as TextView?) != null) {
                                                if (ViewFinder.find(view, 2131364156) != null) {
                                                    extra = CardFilterBinding(
                                                        rootLayout,
                                                        ctaButton,
                                                        ctaButtonSecondary,
                                                        closeButton,
                                                        firstRadio,
                                                        secondRadio,
                                                        radioGroup,
                                                    )
                                                    // Cancelable is applied only after every lookup
                                                    // succeeds; a missing view throws before this point.
                                                    setCancelable(cancelableOnCreate)
                                                    val root: RelativeLayout = filterBinding().rootView
                                                    return root
                                                }
                                            } else {
                                                missingId = 2131364094
                                            }
                                        } else {
                                            missingId = 2131364032
                                        }
                                    } else {
                                        missingId = checkedId
                                    }
                                } else {
                                    missingId = checkedId
                                }
                            } else {
                                missingId = checkedId
                            }
                        }
                    } else {
                        missingId = checkedId
                    }
                } else {
                    missingId = checkedId
                }
                // Reached only when a required view is missing. The exception names its resource
                // entry, for example the close button ID when that view is absent.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view = inflater.inflate(2131558492, container, false)
                var checkedId = 2131362350
                val ctaButton = ViewFinder.find(view, 2131362350) as ComposeView?
                if (ctaButton != null) {
                    val closeButton = ViewFinder.find(view, 2131362909) as AppCompatImageButton?
                    if (closeButton == null) {
                        missingId = 2131362909
                    } else {
                        val rootLayout = view as RelativeLayout
                        if ((ViewFinder.find(view, 2131364032) as TextView?) == null) {
                            missingId = 2131364032
                        } else {
                            checkedId = 2131364033
                            if ((ViewFinder.find(view, 2131364033) as TextView?) != null) {
                                if ((ViewFinder.find(view, 2131364094) as TextView?) != null) {
                                    if (ViewFinder.find(view, 2131364156) != null) {
                                        // ViewSet uses the same order: first the root, second the
                                        // CTA, third the close button.
                                        binding = ViewSet(12, rootLayout, ctaButton, closeButton, false)
                                        setCancelable(cancelableOnCreate)
                                        val viewSet = binding as ViewSet? ?: throw RuntimeException()
                                        val root = viewSet.first as RelativeLayout
                                        return root
                                    }
                                } else {
                                    missingId = 2131364094
                                }
                            } else {
                                missingId = checkedId
                            }
                        }
                    }
                } else {
                    missingId = checkedId
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Mode 3 uses a generated binding, which does its own missing-view check.
                binding = BindingInflater.inflate(2131558493, inflater, container) as DeletePaymentMethodBinding
                setCancelable(cancelableOnCreate)
                val deleteBinding = binding as DeletePaymentMethodBinding? ?: throw RuntimeException()
                val root: View = deleteBinding.rootView
                return root
            }
            0 -> {
                // Views are wired here, after onCreateView, because filterBinding() fails until
                // extra holds the binding.
                filterBinding().headerCloseBackButton.setOnClickListener(ClickListener(this, 26))

                // select the radio button indicated by the selected card filtering option
                val filterOption = callback as CardFilterOption?
                if (filterOption != null) {
                    ((filterOption.radioSelector as Function1<CardFilterBinding, *>)
                        .invoke(filterBinding()) as RadioButton).isChecked = true
                }

                // apply filter button
                val ctaButtonView: ComposeView = filterBinding().ctaButton
                // The apply and remove buttons are composed into separate ComposeViews and share
                // one content class, chosen by kind.
                ctaButtonView.setContent { PaymentFilterButtonsContent(this, 0)() }

                // remove filter button
                val ctaSecondaryView: ComposeView = filterBinding().ctaButtonSecondary
                ctaSecondaryView.setContent { PaymentFilterButtonsContent(this, 1)() }
            }
            2 -> {
                val shownDialog: Dialog? = dialog
                if (shownDialog != null) {
                    shownDialog.setCanceledOnTouchOutside(isCancelable)
                    // Cancelling by back press or outside touch goes through CancelListener, so it
                    // is handled just like the close button.
                    shownDialog.setOnCancelListener(CancelListener(this, 1))
                }

                val viewSet = binding as ViewSet? ?: throw RuntimeException()
                (viewSet.third as AppCompatImageButton).setOnClickListener(ClickListener(this, 28))

                val contentSet = binding as ViewSet? ?: throw RuntimeException()
                (contentSet.second as ComposeView).setContent(ComposableContent(
                    MgmButtonLambda(this, 26),
                    true,
                    431970423))
            }
            else -> {
                val shownDialog: Dialog? = dialog
                if (shownDialog != null) {
                    shownDialog.setCanceledOnTouchOutside(isCancelable)
                    shownDialog.setOnCancelListener(CancelListener(this, 2))
                }

                // cancel button
                val deleteBinding = binding as DeletePaymentMethodBinding? ?: throw RuntimeException()
                val manageCardButtonView: ComposeView = deleteBinding.manageCard
                // The ComposeView named manageCard holds the cancel button and the one named close
                // holds the confirm button.
                manageCardButtonView.setContent { PaymentDialogButtonsContent(this, 0)() }

                // confirm button, runs the delete action
                val confirmBinding = binding as DeletePaymentMethodBinding? ?: throw RuntimeException()
                val closeButtonView: ComposeView = confirmBinding.close
                closeButtonView.setContent { PaymentDialogButtonsContent(this, 1)() }

                val ctaBinding = binding as DeletePaymentMethodBinding? ?: throw RuntimeException()
                // toCloseCta is a plain view, so it takes an ordinary click listener and not
                // Compose content.
                ctaBinding.toCloseCta.setOnClickListener(ClickListener(this, 29))
            }
