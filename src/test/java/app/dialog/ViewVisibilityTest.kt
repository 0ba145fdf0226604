package app.dialog

import android.view.View
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewVisibilityTest {

    private fun measuredHeight(row: LinearLayout): Int {
        row.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return row.measuredHeight
    }

    @Test
    fun goneAndHideFreeTheSpaceInvisibleKeepsItAndShowBringsTheViewBack() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val first = View(context)
        val second = View(context)
        column.addView(first, LinearLayout.LayoutParams(100, 30))
        column.addView(second, LinearLayout.LayoutParams(100, 20))

        first.gone()
        assertEquals(20, measuredHeight(column))
        first.show()
        assertEquals(View.VISIBLE, first.visibility)
        assertEquals(50, measuredHeight(column))

        first.invisible()
        assertEquals(50, measuredHeight(column))
        second.hide()
        assertEquals(30, measuredHeight(column))
        second.toVisible()
        first.visible()
        assertEquals(50, measuredHeight(column))
    }
}
