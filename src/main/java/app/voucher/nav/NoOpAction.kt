package app.voucher.nav

/** Ação vazia, partilhada através de [NO_OP]. */
class NoOpAction : () -> Unit {
    /**
     * Does nothing on purpose; it is used wherever an action is required but none applies.
     */
    override fun invoke() {}

    companion object {
        val NO_OP = NoOpAction()
    }
}
