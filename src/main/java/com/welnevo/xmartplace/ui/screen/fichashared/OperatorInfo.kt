package com.welnevo.xmartplace.ui.screen.fichashared

import com.welnevo.xmartplace.domain_data.VoucherData

/** The vouchers a charge operator offers on the picked charger, as the charge point screen reads them. */
class ChargerVouchers(val vouchers: List<VoucherData>)

/** The operator session the charge start carries (its token), as the charge point screen reads it. */
class OperatorSession(val sessionToken: String?)
