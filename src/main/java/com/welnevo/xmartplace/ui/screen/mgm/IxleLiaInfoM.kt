package com.welnevo.xmartplace.ui.screen.mgm

import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseCodeListData

/** The view model's name for one referral code of the list: the code list reply's item. */
typealias IxleLiaInfoM = ResponseCodeListData
