/*
 * Renders station cluster items on a Google map. Each known marker drawable is turned into a
 * bitmap descriptor once, when the renderer is built. Before an item is rendered, its iconRes is
 * matched against those drawables to pick the marker icon. Clusters are coloured by theme only.
 * When an item is updated while selected, a new icon is generated from its current iconRes and set
 * on the existing marker.
 */
package app.map.cluster

import android.content.Context
import androidx.core.content.ContextCompat
import com.welnevo.xmartplace.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

class ClusterRenderer(
    private val ctx: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<StationClusterItem>,
    private val isDarkTheme: Boolean
) : DefaultClusterRenderer<StationClusterItem>(ctx, map, clusterManager) {

    /**
     * Each icon is a blank IconGenerator bubble whose background is the drawable, so the image
     * comes entirely from that resource.
     */
    private val dieselGenIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.dieselgen).makeIcon("")
    )

    private val dieselMobileIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.dieselmobile).makeIcon("")
    )

    private val dieselBigIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.icon_gasoleo_h).makeIcon("")
    )


    private val dieselMobileBigIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.dieselmobilebig).makeIcon("")
    )

    private val electricGenIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.electricgen).makeIcon("")
    )

    private val electricMobileIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.electricmobile).makeIcon("")
    )

    private val electricBigIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.icon_charge_h).makeIcon("")
    )

    private val electricBigMobileIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.electricmobilebig).makeIcon("")
    )

    private val flashIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.flash_icon).makeIcon("")
    )

    private val flashBigIcon = BitmapDescriptorFactory.fromBitmap(
        createIconGenerator(ctx, R.drawable.flash_icon_selected).makeIcon("")
    )

    companion object {
        // With a null context, setBackground receives null, so the generator keeps no drawable
        // background.
        fun createIconGenerator(context: Context?, resourceId: Int): IconGenerator =
            IconGenerator(context).apply {
                setBackground(context?.let { ContextCompat.getDrawable(it, resourceId) })
            }
    }

    /**
     * The colour ignores clusterSize: every cluster uses the same primary colour, dark or light by
     * theme.
     */
    override fun getColor(clusterSize: Int): Int {
        return if (isDarkTheme) ctx.resources.getColor(R.color.ac_primary_dark, null)
        else ctx.resources.getColor(R.color.ac_primary, null)
    }

    override fun onBeforeClusterItemRendered(
        item: StationClusterItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions
            .icon(
                when (item.iconRes) {
                    R.drawable.dieselgen -> dieselGenIcon
                    R.drawable.dieselmobile -> dieselMobileIcon
                    R.drawable.electricgen -> electricGenIcon
                    R.drawable.electricmobile -> electricMobileIcon
                    R.drawable.icon_gasoleo_h -> dieselBigIcon
                    R.drawable.dieselmobilebig -> dieselMobileBigIcon
                    R.drawable.icon_charge_h -> electricBigIcon
                    R.drawable.electricmobilebig -> electricBigMobileIcon
                    R.drawable.flash_icon -> flashIcon
                    R.drawable.flash_icon_selected -> flashBigIcon
                    else -> null
                }
            )
            .title(item.title)
            .snippet(item.snippet)
    }

    override fun onClusterItemUpdated(item: StationClusterItem, marker: Marker) {
        // Unselected items are left alone here, so their marker keeps whatever icon it already
        // has.
        if (item.isSelected) {
            val selectedRes = item.iconRes

            // Create icon using IconGenerator
            val iconGenerator = IconGenerator(ctx)
            // Unlike the prebuilt icons, a fresh bitmap is generated on every update of a selected
            // item.
            iconGenerator.setBackground(ContextCompat.getDrawable(ctx, selectedRes))

            val selectedIcon = BitmapDescriptorFactory.fromBitmap(
                iconGenerator.makeIcon("")
            )

            marker.setIcon(selectedIcon)
        }
    }
}
