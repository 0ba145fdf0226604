package com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew

/** A term the older sign-up sends as accepted: the loaded TermV2Domain. */
typealias TermsV2Model = com.welnevo.xmartplace.domain_data.TermV2Domain
