package com.welnevo.xmartplace.new_architecture.features.promotions.presentation

import app.payment.methods.EventViewModel
import kotlinx.coroutines.flow.update

/** Replaces the view model's state with the reducer's result on the current one. */
fun <S> EventViewModel<S>.setState(reducer: S.() -> S) {
    state.update { it.reducer() }
}
