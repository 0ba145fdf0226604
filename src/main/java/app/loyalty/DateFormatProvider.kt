/*
 * Hands out two shared providers chosen by mode: mode 0 returns Unit, and any other mode returns a
 * new Spanish (Spain) dd/MM/yyyy SimpleDateFormat on each call.
 */
package app.loyalty

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormatProvider(private val mode: Int) : Function0<Any> {

    @Override
    override fun invoke(): Any {
      when (mode) {
            0 -> return Unit
            else -> return SimpleDateFormat("dd/MM/yyyy", Locale("es","ES"))
      }
    }
    companion object {
        @JvmField
        val UNIT_PROVIDER: Function0<Any> = DateFormatProvider(0)
        @JvmField
        val DATE_FORMAT_PROVIDER: Function0<Any> = DateFormatProvider(1)
    }
}
