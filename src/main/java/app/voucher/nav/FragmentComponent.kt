package app.voucher.nav

import com.welnevo.xmartplace.ui.screen.fichapunto.model.NearChargerItem

/** The charger list's click callback: the picked charger. */
typealias FragmentComponent = (NearChargerItem) -> Unit
