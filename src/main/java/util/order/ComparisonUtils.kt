@file:JvmName("ComparisonUtils")

package util.order

/** Orders two values naturally, a null one first: what the station lists' distance comparators sort by. */
fun compare(first: Comparable<*>?, second: Comparable<*>?): Int = compareValues(first, second)
