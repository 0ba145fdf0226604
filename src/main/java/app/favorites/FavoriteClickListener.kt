/*
 * Switches the favorites filter on a tap and reloads the list: mode 0 selects recharge points,
 * mode 1 selects diesel, and any other mode selects routes.
 */
package app.favorites

import android.view.View
import app.databinding.FavoritoBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.favorito.FavoritoFragment

class FavoriteClickListener(
    private val fragment: FavoritoFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                with(fragment) {
                    selectRechargeFilter()
                    loadFavorites()
                }
            }

            1 -> {
                with(fragment) {
                    selectDieselFilter()
                    loadFavorites()
                }
            }

            else -> {
                // For routes, the three filter icons are set directly, with only the third one,
                // the route icon, shown as on.
                with(fragment.binding as FavoritoBinding) {
                    imgFilterOne.setImageResource(R.drawable.ic_favorites_filter_recharge_off)
                    imgFilterTwo.setImageResource(R.drawable.ic_favorites_filter_diesel_off)
                    imgFilterThree.setImageResource(R.drawable.ic_favorites_filter_route_on)
                }

                // filterType is assigned before loadFavorites is called, so the value 3 is in
                // place when the list reloads.
                fragment.filterType = 3
                fragment.loadFavorites()
            }
        }
    }

}
