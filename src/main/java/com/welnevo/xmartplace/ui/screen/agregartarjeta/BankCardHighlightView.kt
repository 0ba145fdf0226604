/*
 * Renders a bank card layout and highlights the card field the user is editing. Construction
 * inflates the card layout and binds it, then builds fieldsViewMap, which links each CardField to
 * its views. flipCard uses that map and cardFields to choose which side of the card is visible and
 * to tint the views.
 */
package com.welnevo.xmartplace.ui.screen.agregartarjeta

import androidx.core.content.res.ResourcesCompat

import app.addcard.CardField
import app.dialog.hideView
import app.dialog.layoutInflater
import app.dialog.showView
import app.ui.binding.CardBankBinding

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.welnevo.xmartplace.R

class BankCardHighlightView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var binding: CardBankBinding? = null

    /**
     * Fields shown on the back of the card. With only CCV listed, every other field keeps the
     * front visible.
     */
    private val cardFields = listOf(CardField.CCV)

    lateinit var fieldsViewMap: Map<CardField, List<View>>

    init {
        val attributeSet = context.obtainStyledAttributes(
            attrs,
            R.styleable.BankCardHighlightView,
            0,
            0
        )
        val inflater = context.layoutInflater()
        val view = inflater.inflate(R.layout.card_bank, this, false)
        addView(view)


        binding = CardBankBinding.bind(view).also {

            // Credit card maps to four number views, so highlighting it tints all four together.
            fieldsViewMap = mapOf(
                CardField.CREDIT_CARD to listOf(
                    it.cardNumberView1,
                    it.cardNumberView2,
                    it.cardNumberView3,
                    it.cardNumberView4
                ),
                CardField.EXPIRATION_DATE to listOf(it.expirationDateView),
                CardField.HOLDER_NAME to listOf(it.holderNameView),
                CardField.CCV to listOf(it.cvvView),
            )
        }
        attributeSet.recycle()
    }

    /**
     * Throws RuntimeException if called while binding is null. init sets binding before any other
     * call can run.
     */
    private fun getBinding() = binding ?: throw RuntimeException()

    /**
     * Each view's background tint becomes the focused colour when enable is true and the blurred
     * colour otherwise.
     */
    fun Iterable<View>.tintViews(enable: Boolean) = forEach {
        it.backgroundTintList =
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    if (enable) R.color.card_focused_field_tint else R.color.card_blurred_field_tint,
                    null
                )
            )
    }

    // Shows the back of the card for back-side fields and highlights the views of the given field
    fun flipCard(field: CardField) {
        // Example: flipCard(CREDIT_CARD) gives enable false on each pass, so the back is hidden,
        // the front is shown, the four number views are tinted focused and the rest blurred.
        // flipCard(CCV) shows the back and focuses only cvvView.
        fieldsViewMap.forEach { (type, views) ->
            val enable = cardFields.contains(field)
            if (enable) getBinding().backLayout.showView() else getBinding().backLayout.hideView()
            if (enable) getBinding().frontLayout.hideView() else getBinding().frontLayout.showView()
            views.tintViews(type == field)
        }
    }
}
