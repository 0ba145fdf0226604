/*
 * Runs one of several deferred pieces of GalneBexFragment work as a Runnable, with the integer
 * action picking the branch and all code running in the fragment's scope. Action 0 reads laid-out
 * view positions into the fragment's size fields and attaches drag listeners to the list handles;
 * 1 attaches the three text watchers; 2 selects a cluster item; any other value hides loading and
 * draws the route if ready.
 */
package app.charger

import app.map.cluster.StationClusterItem
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import app.dialog.displayMetrics
import app.dialog.dpToPx
import android.view.GestureDetector
import kotlin.jvm.internal.Ref

class GalneBexDeferredTask(
    private val fragment: GalneBexFragment,
    private val action: Int
) : Runnable {

    override fun run(): Unit = with(fragment) {
        when (action) {
            0 -> {
                // The guard stops the work once the fragment is hidden or being removed, before
                // binding or requireActivity is used.
                if (!isVisible || isDetached || isRemoving) return@with
                mapPadding = binding.startGuideline.top
                cachedMarkerSize = requireActivity().displayMetrics().heightPixels
                screenHeight = binding.contentLayout.bottom
                // Heights are given in dp and converted to pixels; 320 dp applies in recharge
                // mode, and it is replaced by 265 dp below when not in recharge mode.
                expandedListHeight = requireActivity().dpToPx(320.0f).toInt()
                buttonsHeight = requireActivity().dpToPx(70.0f).toInt()
                // These holders are created once and given to both drag listeners, so drag deltas
                // and last Y are shared between the two handles.
                val deltas = arrayListOf<Float>()
                val touchDelta = Ref.FloatRef()
                val lastY = Ref.FloatRef()

                if (routeMode) updateListOffset(true)
                else updateListOffset(false)

                if (!rechargeMode) {
                    expandedListHeight = requireActivity().dpToPx(265.0f).toInt()
                }
                // Both drag handles share the same gesture detector and drag state
                val touchListener = GestureDetector(requireContext(), SingleTapGestureListener())
                binding.ivCloseList.setOnTouchListener(GalneBexDragListener(touchListener, this, touchDelta, deltas, lastY))
                binding.rowLayout11.setOnTouchListener(GalneBexDragListener(touchListener, this, touchDelta, deltas, lastY))
            }
            1 -> {
                // Watchers are attached only while the fragment is added and not detached.
                if (isAdded && !isDetached) {
                    binding.confirmInput.addTextChangedListener(watcherOrigen)
                    binding.passwordInput.addTextChangedListener(watcherDestino)
                    binding.edtBuscar.addTextChangedListener(watcherBuscar)
                }
            }
            2 -> {
                // Select the first cluster item of kind 0, or none if there is no such item
                val iterator = clusterItems.iterator()
                var selected: StationClusterItem? = null
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val next = iterator.next()
                    // The search stops at the first match, so list order decides which kind-0 item
                    // is chosen; with no match selectClusterItem receives null.
                    if (next.kind == 0) {
                        selected = next
                        break
                    }
                }
                selectClusterItem(selected)
            }
            else -> {
                hideLoading()
                drawRouteIfReady()
            }
        }
    }
}
