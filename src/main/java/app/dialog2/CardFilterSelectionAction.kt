package app.dialog2

/**
 * In the filter mode the owner's binding holds the filter callback. A kind of 0 reports the checked filter option; any other kind reports null. Both then dismiss
 * the owner.
 */
class CardFilterSelectionAction(
    private val kind: Int,
    private val owner: PaymentDialogFragment
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> with(owner) {
                (binding as (CardFilterOption?) -> Unit)(
                    listOf(
                        ShowOnlyActiveCardsOption,
                        ShowInactiveCardsOption
                    ).find { option -> option.property(filterBinding()).id == filterBinding().radioGroup.checkedRadioButtonId }
                )
                dismiss()
            }
            else -> with(owner) {
                (binding as (CardFilterOption?) -> Unit)(null)
                dismiss()
            }
        }
    }
}
