package app.chargespeed

/**
 * A filter list driven by its rows' click listener: it reports the tapped filter's name and
 * redraws that row. The charge filter adapter is one.
 */
interface FilterListTarget {
    val onFilterClicked: (String) -> Unit

    fun notifyItemChanged(position: Int)
}
