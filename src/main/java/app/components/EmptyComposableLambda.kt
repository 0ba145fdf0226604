package app.components

import androidx.compose.runtime.Composer

/** The empty composable body that DefaultOptionsHolder builds its first lambda from: draws nothing. */
object EmptyComposableLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}
