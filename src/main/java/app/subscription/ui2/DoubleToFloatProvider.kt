package app.subscription.ui2

/**
 * Double to float provider.
 */
class DoubleToFloatProvider(private val value: Double) : Function0<Float> {
    /**
     * Invokes the function.
     *
     * @return The result.
     */
    override fun invoke(): Float = value.toFloat()
}
