package app.banner.model

/** A banner button's colours, as packed Compose Color values. */
data class ButtonColors(
    val background: Long,
    val backgroundPressed: Long,
    val border: Long,
    val contentColor: Long,
    val contentColorPressed: Long,
    val iconColor: Long,
)
