package com.welnevo.xmartplace.ui.screen.valoracion

import androidx.compose.runtime.Composable
import app.charge.assessment.ChargeAssessmentButtons

// The charge assessment screen's three buttons, as ChargeAssessmentFragment sets them into its Compose views.

/** The register link (ChargeAssessmentButtons index 0: payment methods). */
@Composable
fun ChargeAssessmentRegisterButton(fragment: ChargeAssessmentFragment) = ChargeAssessmentButtons(fragment, 0)()

/** The comment button (index 2: asks for the comment). */
@Composable
fun ChargeAssessmentCommentButton(fragment: ChargeAssessmentFragment) = ChargeAssessmentButtons(fragment, 2)()

/** The finish button (index 1: sends the rating and goes home). */
@Composable
fun ChargeAssessmentBackButton(fragment: ChargeAssessmentFragment) = ChargeAssessmentButtons(fragment, 1)()
