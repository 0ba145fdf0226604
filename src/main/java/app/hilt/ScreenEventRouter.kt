package app.hilt

/**
 * Bound reference to a screen's one-argument handler (receiver::name, as the compiler writes a
 * function reference: arity, receiver, owner class, name, JVM signature, flags); kind tags the
 * place that created it. invoke calls the named method of the owner class on the receiver.
 */
class ScreenEventRouter(
    val arity: Int,
    val receiver: Any?,
    private val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val method = generateSequence<Class<*>>(owner) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
            .first { it.name == name && it.parameterCount == 1 }
        method.isAccessible = true
        method.invoke(receiver, p1)
    }
}
