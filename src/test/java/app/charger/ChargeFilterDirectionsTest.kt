/*
 * Checks the navigation directions from the nearby-charger map to the filter screen. It checks the
 * action id, and that a filter with a null latitude and nested plug and speed lists comes back
 * equal after a real parcel round trip. When there is no filter, the key is still written, with
 * null as its value.
 */
package app.charger

import android.os.Bundle
import android.os.Parcel
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.map.domain.model.SpeedChargeType
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.ChargePointFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.PlugFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.SpeedFilterUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargeFilterDirectionsTest {

    /** The nearby-charger map opens the filter screen with its filter; it must arrive whole after the bundle is parcelled. */
    @Test
    fun filterReachesTheFilterScreenThroughTheParcel() {
        val filter = ChargePointFilterUiModel(
            lat = null, lon = -9.14, rad = 25,
            plugType = listOf(PlugFilterUiModel("CCS", "CCS2", isSelected = true, isEnabled = true), PlugFilterUiModel("Tipo 2", "T2", false, true)),
            speedFilter = listOf(SpeedFilterUiModel(SpeedChargeType.ULTRAFAST, "150", isSelected = true, isEnabled = false))
        )
        val directions = ActionToChargeFilterFragment(filter)
        assertEquals(R.id.action_cargadorCercanoFragment_to_chargeFilterFragment, directions.actionId)

        // Sending the bundle through a Parcel makes the filter get flattened and rebuilt, so the
        // equality below tests its Parcelable code, not one shared object.
        val parcel = Parcel.obtain()
        parcel.writeBundle(directions.arguments)
        // Rewinds to the start; without it, readBundle would start reading after the data just
        // written.
        parcel.setDataPosition(0)
        // The model's class loader lets the bundle find the Parcelable classes when it unpacks
        // them.
        val received = parcel.readBundle(ChargePointFilterUiModel::class.java.classLoader)!!
        parcel.recycle()

        // The getParcelable overload without a class argument is deprecated, hence the
        // suppression.
        @Suppress("DEPRECATION")
        assertEquals(filter, received.getParcelable<ChargePointFilterUiModel>("filter"))
    }

    /** Without a filter the key is still written, as null, so the filter screen starts unfiltered. */
    @Test
    fun missingFilterIsPassedAsNull() {
        val args: Bundle = ActionToChargeFilterFragment(null).arguments
        assertEquals(true, args.containsKey("filter"))
        @Suppress("DEPRECATION")
        assertEquals(null, args.getParcelable<ChargePointFilterUiModel>("filter"))
    }
}
