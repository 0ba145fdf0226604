package formatting

import validation.Validators

/** An amount as the screens print it: grouping separators and up to four decimals (Validators.formatDecimal). */
fun Number.format(): String = Validators.formatDecimal(toDouble())

/** An amount with two decimals, cut rather than rounded (Validators.formatMoney). */
fun Double.formatMoney(): String = Validators.formatMoney(this)

fun Double.formatDecimal(): String = Validators.formatDecimal(this)

/** An amount in cents with two decimals (Validators.formatCents). */
fun Int.formatCents(): String = Validators.formatCents(this)
