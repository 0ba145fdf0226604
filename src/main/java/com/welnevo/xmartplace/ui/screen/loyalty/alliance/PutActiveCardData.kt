package com.welnevo.xmartplace.ui.screen.loyalty.alliance

import androidx.annotation.Keep

/** The answer to making an alliance card active (AlliancesViewModel.putActiveCard): the card and its new state. */
@Keep
data class PutActiveCardData(val cardId: String?, val status: String?)
