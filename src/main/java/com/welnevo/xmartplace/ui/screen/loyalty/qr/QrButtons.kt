package com.welnevo.xmartplace.ui.screen.loyalty.qr

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.taldetro.TaldeTroActionLambda
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.FilledGowButton

/** The QR screens' close button at the bottom. */
@Composable
fun BottomCloseButton(onClick: () -> Unit) {
    FilledGowButton(text = stringResource(R.string.cerrar), onClick = onClick)
}

/** Opens the club group card's QR (TaldeTroActionLambda kind 4) for [cardId]. */
@Composable
fun ClubGroupQrButton(fragment: LoyaltyScreenQrFragment, cardId: String) {
    FilledGowButton(text = stringResource(R.string.qr_club_group_button), onClick = { TaldeTroActionLambda(4, fragment, cardId)() })
}
