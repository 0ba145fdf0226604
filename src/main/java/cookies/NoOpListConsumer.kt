/*
 * Listener that ignores every list; its one shared instance is the adapter's default.
 */
package cookies

class NoOpListConsumer : (List<CookiesConditionsItem>) -> Unit {
    override fun invoke(p: List<CookiesConditionsItem>) = Unit

    companion object {
        val NO_OP_CONSUMER = NoOpListConsumer()
    }
}
