/*
 * Checks how the month axis formatter labels values. Axis value n shows the month stored under key
 * n-1, and a missing key or an empty label gives an empty string. In the current year, months
 * after the given index are blanked: with index 1, 2f reads Feb but 3f reads empty.
 */
package app.consumo

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartMonthLabelFormatterTest {

    /**
     * Key 3 has a blank label on purpose, so 4f tests an existing but empty entry and 9f a missing
     * one.
     */
    private val months = linkedMapOf(0 to "Ene", 1 to "Feb", 2 to "Mar", 3 to "")
    private val thisYear = Calendar.getInstance().get(Calendar.YEAR)

    @Test
    fun axisValuesAreOneBasedAndEmptyLabelsStayBlank() {
        val formatter = ChartMonthLabelFormatter(months, 0, thisYear - 1)
        assertEquals("Ene", formatter.getAxisLabel(1f, null))
        assertEquals("Mar", formatter.getAxisLabel(3f, null))
        assertEquals("", formatter.getAxisLabel(4f, null))
        assertEquals("", formatter.getAxisLabel(9f, null))
    }

    @Test
    fun currentYearHidesMonthsAfterTheLastVisibleOne() {
        val formatter = ChartMonthLabelFormatter(months, 1, thisYear)
        assertEquals("Feb", formatter.getAxisLabel(2f, null))
        assertEquals("", formatter.getAxisLabel(3f, null))
    }
}
