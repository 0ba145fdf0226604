/*
 * Ties each card filter option to the CardFilterBinding getter that returns its radio button.
 */
package app.dialog2

import android.widget.RadioButton

import kotlin.reflect.KFunction1

import app.ui.binding.CardFilterBinding

abstract class CardFilterOption(val property: KFunction1<CardFilterBinding, RadioButton>)
