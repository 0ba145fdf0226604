/*
 * Holds the data for one station marker for clustering: its kind, position, title, snippet,
 * changeable icon resource and selection flag, plus the VMStation it stands for. The
 * ClusterRenderer reads iconRes and isSelected to choose marker icons.
 */
package app.map.cluster

import com.welnevo.xmartplace.ui.screen.main.VMStation
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class StationClusterItem(
    val kind: Int,
    lat: Double,
    lng: Double,
    @JvmField val title: String?,
    @JvmField val snippet: String?,
    var iconRes: Int,
    val vmStation: VMStation
) : ClusterItem {

    @JvmField val position: LatLng = LatLng(lat, lng)
    var isSelected: Boolean = false

    override fun getPosition(): LatLng = position

    override fun getSnippet(): String? = snippet

    override fun getTitle(): String? = title

    /**
     * A null z-index leaves marker stacking to the map's default.
     */
    override fun getZIndex(): Float? = null

}
