package text.field

import kotlin.jvm.internal.Lambda

class ListConsumer(i: Int, val kind: Int) : Lambda<Any>(i), (Any?) -> Any {
    companion object{
        @JvmField
        val ignoreList = ListConsumer(1, 0)
        @JvmField
        val ignoreAny = ListConsumer(1, 1)
    }
    /**
     * Only kind == 0 and kind == 1 (ignoreAny) return normally, with Unit. Any other kind throws
     * NullPointerException whatever the argument is.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {}
            1 -> Unit
            // Every other variant always fails.
            else -> throw NullPointerException()
        }
    }
}
