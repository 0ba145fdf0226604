/*
 * Click listener for the loyalty screen whose kind fixes the action: kind 0 only records an
 * analytics event, and any other kind navigates to the collaborators destination.
 */
package app.taldetro

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import logging.AppLogger
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment

class TaldeTroClickListener2(val fragment: TaldeTroFragment, val kind: Int) : View.OnClickListener
{
    override fun onClick(view: View) {
        if (kind == 0) {
            val f = fragment
            val event = EventModel("navigation")
            event.action = "clic card"
            event.label = "utiliza tu saldow en mas de 200 productos_en claboracion con amazon business"
            f.setupEventAnalytics(event, f.screenModel)
            // Kind 0 does no navigation; the tap is only tracked against the fragment's current
            // screen model.
            AppLogger.log()
        } else {
            val f = fragment
            f.findNavController().navigate(ActionOnlyNavDirections(R.id.collaboratorsFragment))
            AppLogger.log()
        }
    }
}
