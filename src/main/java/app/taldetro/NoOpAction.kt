/*
 * Zero-argument action that does nothing, with two shared instances told apart only by id.
 */
package app.taldetro

class NoOpAction(val id: Int) : () -> Unit {
    override fun invoke() {}
    companion object {
        val noOpFirst  = NoOpAction(0)
        val noOpSecond = NoOpAction(1)
    }
}
