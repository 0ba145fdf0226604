package ui.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the Compose theme. */
object ColorPalette {
    val white = Color.White
    // The subscriptions screen's page (SubscriptionsContentLambda): a near-white that is none of the
    // theme's scheme colours, so the texts on it keep their dark default content colour.
    val background = Color(0xFFFAFAFA)

    // The milestone detail's chips and steps.
    val tagBackground = Color(0xFF2E3A59)
    val finishedBackground = Color(0xFF1E7B3A)
    val expiredBackground = Color(0xFFE0E0E0)
    val expiredContent = Color(0xFF5F5F5F)
    val warningBackground = Color(0xFFFFE8B0)
    val warningContent = Color(0xFF7A4B00)
    val IconHighlighted = Color(0xFF0B6E4F)
    val IconDefault = Color(0xFF9E9E9E)
    val TextHighlighted = Color(0xFF0B6E4F)
    val TextDefault = Color(0xFF212121)
    val Accent = Color(0xFFE35205)
    val CardBackground = Color(0xFFF4F4F4)
    val ProgressTrack = Color(0xFFD6D6D6)

    // The milestone card's step track (app.milestones.ui.StepQuantityAndAmount).
    val stepCompleted = Color(0xFF0B6E4F)
    val stepPending = Color(0xFF9E9E9E)
    val stepTrack = Color(0xFFD6D6D6)
    // The alliances screen's unlinked-card toast.
    val darkRed = Color(0xFFA50E0E)
}
