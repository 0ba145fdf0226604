package validation

import com.welnevo.xmartplace.api.models.error.ErrorV2
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.domain_data.YearPeriodData
import com.google.gson.Gson
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.abs
import org.json.JSONObject
import rules.CountryCode2

/**
 * Utility object containing various validation functions and formatters for use within an Android application.
 */
object Validators {
    // SimpleDateFormat instance used to format date and time values, set to the default locale.
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())

    const val FRANCE_PREFIX = "+33"
    const val GERMANY_PREFIX = "+49"
    const val POLAND_PREFIX = "+48"
    const val UK_PREFIX = "+44"
    const val SPAIN_PREFIX = "+34"
    const val PORTUGAL_PREFIX = "+351"

    val DNI_LETTERS = arrayOf("T", "R", "W", "A", "G", "M", "Y", "F", "P", "D", "X", "B", "N", "J", "Z", "S", "Q", "V", "H", "L", "C", "K", "E")

    /**
     * Formats an integer amount of cents into a string with two decimal places.
     *
     * @param cents Amount in cents.
     * @return Formatted string with two decimal places.
     */
    fun formatCents(cents: Int): String {
        // For example, 199 cents gives 1.99 and then "1.99". Separators follow the default locale.
        return formatMoney(cents.toDouble() / 100.0)

    }

    // Checks a value against the rule's pattern.
    fun matchesRule(value: String?, rule: CountryCode2): Boolean {
        if (value.isNullOrEmpty()) return false

        // find() matches anywhere in the value unless rule.pattern carries its own anchors.
        return Pattern.compile(rule.pattern).matcher(value).find()
    }

    /**
     * Validates whether an email is structured correctly.
     *
     * @param email The email address to validate.
     * @return True if email matches a valid format, false otherwise.
     */
    fun isValidEmail(email: String): Boolean {
        if (email.isEmpty()) return false
        val regex = Pattern.compile("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+\$")
        return regex.matcher(email).find()
    }

    /**
     * Validates phone based on specified digits and if it matches its country rule.
     *
     * @param countryCode The country dial code.
     * @param phoneToValidate The phone number.
     * @return Boolean expressing if it matches rule.
     */
    fun isValidPhone(countryCode: String, phoneToValidate: String): Boolean {
        var countryCode = countryCode
        // A doubled "+" is collapsed so that the value can equal one of the prefix constants.
        if (countryCode.contains("++")) {
            countryCode = countryCode.replace("++", "+")
        }
        if (phoneToValidate.isEmpty()) return false
        // Each pattern is checked against the national number without its dial code. Any code not
        // listed returns false.
        return when (countryCode) {
            FRANCE_PREFIX -> matchesRegex(phoneToValidate, "^0[67]\\d{8}$")
            GERMANY_PREFIX -> matchesRegex(phoneToValidate, "^01[5-7]\\d{8}$")
            POLAND_PREFIX -> matchesRegex(phoneToValidate, "^[3-8]\\d{8}$")
            UK_PREFIX -> matchesRegex(phoneToValidate, "^0?7\\d{9}$")
            SPAIN_PREFIX -> matchesRegex(phoneToValidate, "^(6\\d{2}|7[1-9]\\d{1})\\d{6}$")
            // This pattern is anchored at both ends, so only exactly nine such digits pass.
            PORTUGAL_PREFIX -> matchesRegex(phoneToValidate, "^(9[1236]\\d)\\d{6}$")
            else -> false
        }
    }

    fun matchesRegex(value: String, regex: String): Boolean {
        return Pattern.compile(regex).matcher(value).find()
    }

    /**
     * Validates a Spanish DNI / Document Number.
     *
     * @param dni The DNI to validate.
     * @return True if the DNI is valid, false otherwise.
     */
    fun isValidDni(dni: String): Boolean {
        if (dni.isEmpty()) return false
        val regex = Pattern.compile("(^[XYZ]\\d{7}[A-Z]\$)|(^\\d{8}[A-Z]\$)")
        // The match runs on the uppercased value, so lowercase input is accepted here and by the
        // steps below.
        if (regex.matcher(dni.uppercase()).matches()) {
            var dniFormatted = dni
            // NIE prefixes X, Y and Z become 0, 1 and 2 so that the first eight characters parse
            // as a number. Each replace is case-insensitive and acts on every occurrence, but only
            // the first eight characters are used afterwards.
            if (dni.startsWith("X", true)) dniFormatted = dni.replace("X", "0", true)
            if (dni.startsWith("Y", true)) dniFormatted = dni.replace("Y", "1", true)
            if (dni.startsWith("Z", true)) dniFormatted = dni.replace("Z", "2", true)

            val result = try {
                val dniNumbers = dniFormatted.substring(0, 8).toInt()
                val letter = dni.last().toString().uppercase(Locale.getDefault())
                // The number modulo 23 indexes DNI_LETTERS. For example, 12345678 % 23 = 14, which
                // is "Z", so "12345678Z" passes. The letter is read from the original dni, not
                // from dniFormatted.
                letter == DNI_LETTERS[dniNumbers % 23]
            } catch (e: Exception) {
                false
            }

            if(!result) return false
            return true
        } else return false
    }

    /**
     * Validates the mod 11 check digit of a nine-digit number starting with 1, 2 or 3.
     *
     * @param text Number and check digit combined.
     * @return True if the check digit matches the computed value, false otherwise.
     */
    fun isValidCheckDigit(text: String): Boolean {
        return try {
            if (text.length != 9 || (!text.startsWith("1") && !text.startsWith("2") && !text.startsWith("3"))) return false // digit must start with 1, 2 or 3
            var checksum = 0

            // Weights run from 9 down to 2 over the first eight digits.
            for (i in 0 until 8) {
                // digitToInt throws on a non-digit, and the catch turns that into false.
                val charNumericValue = text[i].digitToInt()
                checksum += (9 - i) * charNumericValue
            }

            // A remainder of 0 or 1 gives check digit 0. For "12345678", the weighted sum is
            // 1·9+2·8+…+8·2 = 156, and 156 % 11 = 2, so the check digit is 9 and "123456789" is
            // valid.
            val checkDigit = if (checksum % 11 == 0 || checksum % 11 == 1) 0 else 11 - (checksum % 11)
            checkDigit.toString() == text[8].toString()
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Validates a passport number.
     *
     * @param passport The passport number to validate.
     * @return True if the passport number is valid, false otherwise.
     */
    fun isValidPassport(passport: String): Boolean {
        if (passport.isEmpty()) return false
        // The lookahead rejects values made only of zeros. Otherwise 3 to 20 ASCII letters or
        // digits are required.
        val regex = Pattern.compile("(^(?!^0+\$)[a-zA-Z0-9]{3,20}\$)")
       return regex.matcher(passport).find()
    }

    /**
     * Validates a person's name.
     *
     * @param name The name to validate.
     * @return True if the name is valid, false otherwise.
     */
    fun isValidName(name: String, isLastName: Boolean): Boolean {
        if (name.isEmpty()) return false
        // Surnames have at most 41 characters in total, and each space-separated word holds 1 to
        // 20 characters. Given names have at most 20 characters in total.
        val regexString = if (isLastName) {
            "^(?=.{1,41}$)[A-Za-zÑñÁáÉéÍíÓóÚúÜüàÀèÈìÌòÒùÙâÂêÊîÎôÔûÛãÃẽẼõÕçÇ][A-Za-zÑñÁáÉéÍíÓóÚúÜüàÀèÈìÌòÒùÙâÂêÊîÎôÔûÛãÃẽẼõÕçÇ.\\-]{0,19}(?: [A-Za-zÑñÁáÉéÍíÓóÚúÜüàÀèÈìÌòÒùÙâÂêÊîÎôÔûÛãÃẽẼõÕçÇ][A-Za-zÑñÁáÉéÍíÓóÚúÜüàÀèÈìÌòÒùÙâÂêÊîÎôÔûÛãÃẽẼõÕçÇ.\\-]{0,19})* *$"
        } else {
            "^(?=.{1,20}$)[A-Za-zÑñÁáÉéÍíÓóÚúÜüàÀèÈìÌòÒùÙâÂêÊîÎôÔûÛãÃẽẼõÕçÇ][A-Za-zÑñÁáÉéÍíÓóÚúÜüàÀèÈìÌòÒùÙâÂêÊîÎôÔûÛãÃẽẼõÕçÇ.\\-]*(?: [A-Za-zÑñÁáÉéÍíÓóÚúÜüàÀèÈìÌòÒùÙâÂêÊîÎôÔûÛãÃẽẼõÕçÇ.\\-]*)* *$"
        }
        return Pattern.compile(regexString).matcher(name).find()
    }

    /**
     * Formats a double with up to four decimal places and grouping separators.
     *
     * @param amt The amount to format.
     * @return The formatted string.
     */
    fun formatDecimal(amt: Double): String {
        // "#" digits are optional, so 1234.5 prints as "1,234.5" with no trailing zeros.
        val formatter = DecimalFormat("###,###,##0.####")

        return formatter.format(amt)
    }

    /**
     * Formats a double amount into a string with two decimal places.
     *
     * @param amt The amount to format.
     * @return The formatted money string.
     */
    fun formatMoney(amt: Double): String {
        val formatter = DecimalFormat("###,###,##0.00")
        // FLOOR cuts rather than rounds, so 1.999 gives "1.99". Negative values move away from
        // zero, so -1.005 gives "-1.01".
        formatter.roundingMode = RoundingMode.FLOOR
        formatter.isGroupingUsed = true

        return formatter.format(amt)
    }

    /**
     * Formats an integer amount of thousandths into a string with one decimal place.
     *
     * @param mil Amount in thousandths.
     * @return Formatted string with one decimal place.
     */
    fun formatMilli(mil: Int): String {
        // For example, 1234 gives 1.234, which prints as "1.2". The default rounding here is
        // HALF_EVEN, not FLOOR.
        return formatOneDecimal(mil.toDouble() / 1000.0)
    }

    /**
     * Formats a double into a string with one decimal place.
     *
     * @param amt The amount to format.
     * @return The formatted string with one decimal.
     */
    /** A charge percentage without decimals, e.g. 45.6 gives "46". */
    fun formatPercent(pct: Double): String = DecimalFormat("##0").format(pct)

    fun formatOneDecimal(amt: Double): String {
        val formatter = DecimalFormat("###,###,##0.0")
        formatter.isGroupingUsed = true

        return formatter.format(amt)
    }

    /**
     * Calculates the number of days until the end of a period from today.
     *
     * @param stringDate The end of period date as a string.
     * @return Days until the end of period date.
     */
    fun daysUntilEnd(stringDate: String): Int {
        try {
            val today = Calendar.getInstance().time
            val sdf_date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            // 23:59 is appended so that the end date's own day still counts toward the result.
            val periodRenewMidnight = stringDate.plus(" 23:59")
            val endDate = sdf_date.parse(periodRenewMidnight) ?: Date()

            // abs makes past and future dates give the same positive count. The division
            // truncates, so 1.9 days gives 1.
            val difference: Long = abs(endDate.time - today.time)
            return (difference / (1000 * 60 * 60 * 24)).toInt()
        } catch (e: Exception) {
            // Parsing errors fall back to 0.
        }
        return 0
    }

    /**
     * Calculates the number of days from a given date from today.
     *
     * @param stringDate The date from which to calculate days.
     * @return Number of days from the given date.
     */
    fun daysFromDate(stringDate: String): Int {
        try {
            val today = Calendar.getInstance().time
            val sdf_date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val startDate = sdf_date.parse(stringDate) ?: Date()

            val difference: Long = abs(startDate.time - today.time)
            return (difference / (1000 * 60 * 60 * 24)).toInt()
        } catch (e: Exception) {
            // Parsing errors fall back to 0.
        }
        return 0
    }

    /**
     * Re-formats the date
     * @param date the date string
     * @return a String date formatted as dd/MM/yyyy
     */
    fun reformatDate(date: String): String {
        return try {
            // These formatters use the default locale. An unparseable input returns an empty
            // string.
            val input = SimpleDateFormat("yyyy-MM-dd").parse(date)
            SimpleDateFormat("dd/MM/yyyy").format(input)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Re-formats the date to add the end of day hours minutes
     * @return a String date formatted as dd/MM/yyyy
     */
    fun endOfDayDate(date: String): String {
        return try {
            val periodRenewMidnight = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date.plus(" 23:59"))
            SimpleDateFormat("dd/MM/yyyy").format(periodRenewMidnight)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Checks if a date is within the next 15 days from today.
     *
     * @param stringDate The date to check.
     * @return True if the date is within 15 days, false otherwise.
     */
    fun isWithinFifteenDays(stringDate: String): Boolean {
        val today = Calendar.getInstance().time
        val sdf_date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Unlike the other date helpers, a parse failure here throws out of this method.
        val untilDate = sdf_date.parse(stringDate) ?: Date()

        val difference: Long = untilDate.time - today.time
        // The parsed date is at midnight, so a date of today gives a small negative difference
        // that truncates to 0 and stays in range. Yesterday gives -1 and is rejected.
        val days = (difference / (1000 * 60 * 60 * 24)).toInt()

        return (days in 0..15)
    }

    /**
     * Parses an error response from a string.
     *
     * @param errorBody The error response string.
     * @return An ErrorResponseV2 object corresponding to the error body.
     */
    fun parseErrorResponse(errorBody: String): ErrorResponseV2 {
        return try {
            // JSONObject rejects text that is not a JSON object first. Any failure here or in Gson
            // gives defaultErrorResponse().
            val errorResponse = JSONObject(errorBody)
            val gson = Gson()
            gson.fromJson(errorResponse.toString(), ErrorResponseV2::class.java)
        } catch (e: Exception) {
            defaultErrorResponse()
        }
    }

    /**
     * Builds the period from one year ago until today.
     *
     * @returns YearPeriodData with the period start date & current date
     */
    fun currentYearPeriod(): YearPeriodData {
        // Both dates use day-month-year with no separators. For example, 5 March 2024 prints as
        // "05032024".
        val yearAgo = "ddMMyyyy"
        val yearAgoFormatter = DateTimeFormatter.ofPattern(yearAgo)

        val currentDate = LocalDate.now()
        val currentDateStr = currentDate.format(yearAgoFormatter)
        // minusYears clamps 29 February to 28 February.
        val yearAgoDateStr = currentDate.minusYears(1).format(yearAgoFormatter)

        return YearPeriodData(yearAgoDateStr, currentDateStr)
    }

    /**
     * Returns the period availability
     *
     * @param periodStart The date of period start
     * @param periodEnd The date of period end
     * @return Int status code of the period, from 0 to 4
     */
    fun periodStatus(periodStart: String?, periodEnd: String?): Int {
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            // 00:01 and 23:59 make the period cover both boundary days almost completely.
            val start = if (periodStart != null) simpleDateFormat.parse(periodStart.plus(" 00:01")) else null
            val end = if (periodEnd != null) simpleDateFormat.parse(periodEnd.plus(" 23:59")) else null
            val currentDate = Date()
            val diff = TimeUnit.DAYS.convert(
                (end?.time ?: 0L) - currentDate.time,
                TimeUnit.MILLISECONDS
            )

            when {
                // The order decides overlapping cases. 15 is tested before the 0..14 range, and 0
                // is tested before it too, so 0 always yields 4. DAYS.convert truncates toward
                // zero, so anything from just under one day past the end to just under one day
                // before it counts as 0.
                diff.toInt() == 15 -> 2
                diff.toInt() == 0 -> 4
                diff in 0L..14L -> 3
                (currentDate.after(start) && currentDate.before(end)) -> 1
                else -> 0
            }
        } catch (ex: Exception) {
            0
        }
    }

    /**
     * Default ErrorResponseV2 constructed with code, summary and errors set by initializing methods
     * @return ErrorResponseV2 ready to fill with info and use
     */
    fun defaultErrorResponse(): ErrorResponseV2 {
        return ErrorResponseV2().apply {
            resetCode() // reset code
            clearSummary() // clear summary
            setErrors(listOf<ErrorV2>()) // initialize errors list
        }
    }
}

/** A document number checked against its country's rule (the club form's document types 11 to 14). */
fun String?.validationDocument(rule: CountryCode2): Boolean = Validators.matchesRule(this, rule)
