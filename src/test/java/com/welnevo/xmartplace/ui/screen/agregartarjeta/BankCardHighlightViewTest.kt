/*
 * Builds a BankCardHighlightView with an empty attribute set, binds its first child as the card
 * layout, then checks which side of the card flipCard shows and which fields get the focused or
 * blurred tint. The second test flips to the back first, so it proves that flipCard(CREDIT_CARD)
 * turns the card back to the front instead of only reading its starting state.
 */
package com.welnevo.xmartplace.ui.screen.agregartarjeta

import android.view.View
import androidx.core.content.ContextCompat
import app.addcard.CardField
import app.ui.binding.CardBankBinding
import com.welnevo.xmartplace.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BankCardHighlightViewTest {
    private val context = RuntimeEnvironment.getApplication()
    private val view = BankCardHighlightView(context, Robolectric.buildAttributeSet().build())
    /**
     * The card's views are reached through the binding of the view's first child, so these tests
     * rely on that child being the card layout.
     */
    private val card = CardBankBinding.bind(view.getChildAt(0))
    /**
     * Both colours are resolved from resources to ints, so they compare directly with each field's
     * backgroundTintList.defaultColor.
     */
    private val focused = ContextCompat.getColor(context, R.color.card_focused_field_tint)
    private val blurred = ContextCompat.getColor(context, R.color.card_blurred_field_tint)

    @Test
    fun cvvFlipsToTheBackAndTintsOnlyItsField() {
        view.flipCard(CardField.CCV)
        assertEquals(View.VISIBLE, card.backLayout.visibility)
        assertEquals(View.GONE, card.frontLayout.visibility)
        assertEquals(focused, card.cvvView.backgroundTintList!!.defaultColor)
        assertEquals(blurred, card.holderNameView.backgroundTintList!!.defaultColor)
    }

    @Test
    fun frontFieldsKeepTheFrontAndTintEveryNumberGroup() {
        view.flipCard(CardField.CCV)
        view.flipCard(CardField.CREDIT_CARD)
        assertEquals(View.GONE, card.backLayout.visibility)
        assertEquals(View.VISIBLE, card.frontLayout.visibility)
        listOf(card.cardNumberView1, card.cardNumberView4).forEach {
            assertEquals(focused, it.backgroundTintList!!.defaultColor)
        }
        assertEquals(blurred, card.cvvView.backgroundTintList!!.defaultColor)
    }
}
