/*
 * A zero-argument callback that does nothing for any kind; FIRST and SECOND are shared instances.
 */
package ui.carrefour

/**
 * Reusable no-op lambda objects.
 */
class NoOpCallback(val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val FIRST = NoOpCallback(0)
        val SECOND = NoOpCallback(1)
    }
}
