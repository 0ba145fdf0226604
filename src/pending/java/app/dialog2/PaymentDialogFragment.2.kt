// The rest of PaymentDialogFragment.kt: its imports, constructor and onCreateView/onViewCreated branches of mode 0 (card filter),
// line for line as the first commit has them. The other modes are in the class (1, HomeFragment's create-account prompt; 2 and 3,
// the delete card and delete payment method confirmations); mode 0's caller (the payment methods filter) and its FilterCallbacks
// are not in the build yet; they go back in once those come in.
import android.widget.RadioButton
import android.widget.RadioGroup
    /**
     * Puts the dialog in mode 0, the mode the onCreateView and onViewCreated branches below
     * handle. It keeps filterOption (null allowed) in callback for the later radio preselection,
     * makes the dialog cancelable and sets binding to FilterCallbacks.DEFAULT.
     */
    constructor(filterOption: CardFilterOption?) : super() {
        mode = 0
        callback = filterOption
        cancelable = true
        binding = FilterCallbacks.DEFAULT
    }
            0 -> {
                val view = inflater.inflate(2131558490, container, false)
                // checkedId holds the id about to be looked up, so a failed lookup can copy it
                // into missingId and the exception names the view that was not found.
                var checkedId = 2131362295
                val ctaButton = ViewFinder.find(view, 2131362295) as ComposeView?
                if (ctaButton != null) {
                    // Each lookup that is checked this way first sets checkedId, then finds the
                    // view, and on null falls to an else that copies checkedId into missingId.
                    checkedId = 2131362351
                    val ctaButtonSecondary = ViewFinder.find(view, 2131362351) as ComposeView?
                    if (ctaButtonSecondary != null) {
                        // The close button lookup does not go through checkedId; its id is written
                        // into missingId directly on null.
                        val closeButton = ViewFinder.find(view, 2131362909) as AppCompatImageButton?
                        if (closeButton == null) {
                            missingId = 2131362909
                        } else {
                            // The cast runs before the radio lookups, so a root that is not a
                            // RelativeLayout throws ClassCastException rather than the
                            // missing-view exception.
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
                                        // These three views are only checked for presence; none of
                                        // them is kept in CardFilterBinding.
                                        if ((ViewFinder.find(view, 2131364032) as TextView?) != null) {
                                            if ((ViewFinder.find(view, 2131364094) as TextView?) != null) {
                                                if (ViewFinder.find(view, 2131364156) != null) {
                                                    // The binding is built only when every required
                                                    // lookup above succeeded, and it is stored in extra
                                                    // before the root is returned.
                                                    extra = CardFilterBinding(
                                                        rootLayout,
                                                        ctaButton,
                                                        ctaButtonSecondary,
                                                        closeButton,
                                                        firstRadio,
                                                        secondRadio,
                                                        radioGroup,
                                                    )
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
                // Execution reaches here only through a failed lookup. For example, if the second
                // radio button is absent, missingId is 2131363396 and its resource name goes into
                // the NullPointerException message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            /**
             * This second mode-0 branch wires up the already inflated binding, so it depends on
             * the onCreateView branch above having stored it first.
             */
            0 -> {
                filterBinding().headerCloseBackButton.setOnClickListener(ClickListener(this, 26))

                // select the radio button indicated by the selected card filtering option
                val filterOption = callback as CardFilterOption?
                if (filterOption != null) {
                    ((filterOption.radioSelector as Function1<CardFilterBinding, *>)
                        .invoke(filterBinding()) as RadioButton).isChecked = true
                }

                // apply filter button
                val ctaButtonView: ComposeView = filterBinding().ctaButton
                // Both buttons render the same PaymentFilterButtonsContent with this dialog; only
                // the second argument differs, 0 here and 1 for the secondary button.
                ctaButtonView.setContent { PaymentFilterButtonsContent(this, 0)() }

                // remove filter button
                val ctaSecondaryView: ComposeView = filterBinding().ctaButtonSecondary
                ctaSecondaryView.setContent { PaymentFilterButtonsContent(this, 1)() }
            }
