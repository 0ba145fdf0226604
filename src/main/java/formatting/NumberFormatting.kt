package formatting

import validation.Validators

/** An invoice's amount in cents as the screens print it in euros, two decimals (Validators.formatCents): 1125 is "11.25". */
fun Number.format(): String = Validators.formatCents(toInt())

/** An amount with two decimals, cut rather than rounded (Validators.formatMoney). */
fun Double.formatMoney(): String = Validators.formatMoney(this)

fun Double.formatDecimal(): String = Validators.formatDecimal(this)

/** An amount in cents with two decimals (Validators.formatCents). */
fun Int.formatCents(): String = Validators.formatCents(this)
