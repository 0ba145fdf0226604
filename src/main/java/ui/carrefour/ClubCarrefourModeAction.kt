package ui.carrefour

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** From the Carrefour card's enrolment screen to its information page (InformationCarrefourFragment) in [mode]. */
class ClubCarrefourModeAction(val mode: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_bind_carrefour_card_to_informationCarrefourFragment

    override val arguments: Bundle get() = Bundle().apply { putInt("mode", mode) }
}
