package util.order

/**
 * An ordering using the natural order.
 */
internal object NaturalOrder : Comparator<Comparable<Any>> {
    /**
     * Both values must be mutually comparable; otherwise compareTo throws.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}
