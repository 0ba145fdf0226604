package app.dialog2

import app.ui.binding.CardFilterBinding

/**
 * Filter option whose radio button is the binding's rbShowOnlyActiveCards.
 */
object ShowOnlyActiveCardsOption : CardFilterOption(CardFilterBinding::rbShowOnlyActiveCards::get)
