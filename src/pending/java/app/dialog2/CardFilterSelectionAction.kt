package app.dialog2

/**
 * A kind of 0 reports the checked filter option; any other kind reports null. Both then dismiss
 * the owner.
 */
class CardFilterSelectionAction(
    private val kind: Int,
    private val owner: PaymentDialogFragment
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> with(owner) {
                callback(
                    listOf(
                        ShowOnlyActiveCardsOption,
                        ShowInactiveCardsOption
                    ).find { option -> option.property(binding).id == binding.radioGroup.checkedRadioButtonId }
                )
                dismiss()
            }
            else -> with(owner) {
                callback(null)
                dismiss()
            }
        }
    }
}
