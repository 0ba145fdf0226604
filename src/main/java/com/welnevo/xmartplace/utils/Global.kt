package com.welnevo.xmartplace.utils

import com.welnevo.xmartplace.R

/** Navigation ids the screens name by constant: the Vueling card screen's link action (VuelingFragment), an id resource. */
object Global {
    const val VUELING_TO_SCAN_QR_VUELING = R.id.vueling_to_scan_qr_vueling
}
