package query

/** The start step of a request that shows nothing while it runs. */
class DefaultStart private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = DefaultStart()
    }
}
