package app.consumo

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar

/**
 * Mostra l'etiqueta de cada posició de l'eix (valor - 1 com a índex).
 * Per a l'any actual, només fins a l'índex lastVisibleIndex.
 */
class ChartMonthLabelFormatter(
    labels: LinkedHashMap<Int, String>,
    val lastVisibleIndex: Int,
    val year: Int
) : ValueFormatter() {

    val labels: Map<Int, String> = labels

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Axis values are one-based, labels zero-based: value 3.0 looks up labels[2].
        val index = value.toInt() - 1
        val label = labels[index]
        return when {
            label.isNullOrEmpty() -> ""
            // In other years every label shows; in the current year only indices up to
            // lastVisibleIndex do, e.g. index 5 is blank when it is 4.
            currentYear != year || lastVisibleIndex >= index -> label
            else -> ""
        }
    }
}
