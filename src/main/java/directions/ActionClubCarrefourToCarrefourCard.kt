package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment

/** From the Carrefour card's enrolment screen, once the card is linked, to the information screen in [mode]. */
class ActionClubCarrefourToCarrefourCard(val mode: InformationFragment.Modes) : NavDirections {
    override val actionId: Int get() = R.id.action_bind_carrefour_card_to_informationFragment

    override val arguments: Bundle get() = Bundle().apply { putParcelable("mode", mode) }
}
