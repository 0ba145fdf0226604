/*
 * Runs one of three actions for the promotion club detail screen, chosen by the type code. Code 0
 * goes back, code 1 sends an analytics event and opens the collaborators screen, and any other
 * code opens the conditions page in a web view.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.newhome.PromotionClubWelnevoDetailFragment
import com.welnevo.xmartplace.ui.screen.newhome.PromotionClubWelnevoDetailFragmentDirections
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import util.EventModelFactory
import app.dialog.startWebViewInfoActivity as showWebView

class PromotionClubClickListener(private val fragment: PromotionClubWelnevoDetailFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            // The Boolean returned by popBackStack is ignored.
            0 -> fragment.findNavController().popBackStack()
            1 -> {
                // The event is given its content type and item id here, then sent together with
                // the screen model before navigation.
                val model = EventModelFactory.create(null, null, null, 15, "navigation").apply {
                    contentType = "clic enlace"
                    itemId = "con el club welnevo gow acumula saldow por casi todow_consulta todas las marcas aqui"
                }

                fragment.setupEventAnalytics(model, PromotionClubWelnevoDetailFragment.getScreenModel())
                fragment.findNavController().navigate(
                    PromotionClubWelnevoDetailFragmentDirections.actionPromotionClubWelnevoDetailFragmentToCollaborators()
                )
            }
            else -> {
                // The conditions URL comes from resources and becomes the WebData content. Unlike
                // the profile feedback page, this WebData passes a fifth argument set to true.
                val text = fragment.getString(R.string.promotion_club_conditions_url)
                val bundle = Bundle().apply {
                    putSerializable("serializable_data", WebData(
                        fragment.requireContext().getString(R.string.promotion_club_conditions_title),
                        text,
                        false,
                        false,
                        true
                    ))
                }
                fragment.requireActivity().showWebView(bundle)
            }
        }
    }
}
