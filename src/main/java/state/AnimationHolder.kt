package state

import androidx.compose.runtime.MutableState

/**
 * A composable's state as its effect bodies write it (app.button.StateValueWriter,
 * NegatedStateWriter, app.linkicon.ModifierCompanion): the state it wraps gets each value.
 */
class AnimationHolder<T>(state: MutableState<T>) : MutableState<T> by state
