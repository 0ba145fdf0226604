package utils

/** A price as the charge point screen shows it: the formatted amount, without its trailing ",00"/".00". */
fun formatPrice(price: String): String = price.removeSuffix(",00").removeSuffix(".00")
