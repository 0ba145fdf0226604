/*
 * Builds GowTextField from a Robolectric attribute set inside a started FragmentActivity, then
 * checks its error message area, how its length filters combine and its label; a third test
 * inflates the charge assessment layout's binding and checks its included toolbar.
 */
package com.welnevo.xmartplace.ui.components

import android.app.Activity
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ChargeAssessmentBinding
import com.welnevo.xmartplace.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GowTextFieldTest {
    private val activity: Activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Each call makes a new FrameLayout holding only the new field the activity's content, so
     * fields built earlier are no longer shown.
     */
    private fun field(vararg attrs: Pair<Int, String>): GowTextField {
        val set = Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build()
        return GowTextField(activity, set).also { activity.setContentView(FrameLayout(activity).apply { addView(it) }) }
    }

    @Test
    fun errorMessageShowsUnderTheFieldUntilCleared() {
        val field = field(R.attr.gowLabel to "NIF")
        val message = field.requireViewById<View>(R.id.gowMessageContainer)
        val icon = field.requireViewById<View>(R.id.gowMessageIcon)
        assertEquals(View.GONE, message.visibility)

        field.setErrorMessage("NIF no valido")
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals("NIF no valido", field.requireViewById<TextView>(R.id.gowMessageValue).text.toString())

        field.clearError()
        assertEquals(View.GONE, message.visibility)
        assertEquals(View.GONE, icon.visibility)
        // Clearing the error leaves the label text that the gowLabel attribute set.
        assertEquals("NIF", field.mLabelView!!.text.toString())
    }

    @Test
    fun filtersAccumulateSoTheShortestLengthWins() {
        val field = field(android.R.attr.maxLength to "6")
        // The maxLength attribute of 6 and this LengthFilter of 4 both apply, so setting
        // "12345678" keeps "1234": the added filter joins the attribute's filter rather than
        // replacing it.
        field.addInputFilter(InputFilter.LengthFilter(4))
        GowTextField.setTextValue(field, "12345678")
        assertEquals("1234", GowTextField.getTextValue(field))
    }

    @Test
    fun theAssessmentScreenLayoutBindsItsToolbar() {
        val binding = ChargeAssessmentBinding.inflate(activity.layoutInflater)
        binding.include.tvTitle.setText(R.string.toolbar_close)
        // The included toolbar's title field must be the very view the root finds by toolbarTitle.
        assertEquals(binding.include.title, binding.root.requireViewById<TextView>(R.id.toolbarTitle))
        assertEquals("Cerrar", binding.include.titleText.text.toString())
    }
}
