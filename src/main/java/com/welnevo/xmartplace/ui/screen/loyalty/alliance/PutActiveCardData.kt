package com.welnevo.xmartplace.ui.screen.loyalty.alliance

/** An alliance card after its status was changed: its id and its new status. */
data class PutActiveCardData(val id: String?, val status: String?)
