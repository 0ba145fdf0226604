package listeners

/** A button's click, with no view. */
interface ButtonClickListener {
    fun onClick()
}
