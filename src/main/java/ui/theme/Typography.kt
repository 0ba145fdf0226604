package ui.theme

import androidx.compose.ui.text.TextStyle
import app.theme2.TextStyles

/** Text styles of the milestone card's steps (app.milestones.ui.MilestoneStepComponents). */
object Typography {
    val stepText: TextStyle = TextStyles.labelStyle
}
