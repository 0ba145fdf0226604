package query

/** A request step that asks for nothing (its success step receives Unit). */
class DefaultStart private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = DefaultStart()
    }
}
