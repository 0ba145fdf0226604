package app.util

import validation.Validators
import java.time.format.DateTimeFormatter

/**
 * The home screen's number and date formats.
 */
object Util {
    /**
     * How the MGM dialog dates are stored: LocalDate.toString(), that is yyyy-MM-dd.
     */
    @JvmField
    val dateFormatMGM: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * An amount as the header shows it: grouped, with two decimals cut, not rounded.
     */
    @JvmStatic
    fun toPrettyNumber(amount: Double): String = Validators.formatMoney(amount)
}
