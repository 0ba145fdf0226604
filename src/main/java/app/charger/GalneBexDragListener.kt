/*
 * Lets the user resize a bottom list panel by dragging it, then snaps it to a sheet state when the
 * finger lifts. Each event goes to the gesture detector first. A consumed gesture cycles the state
 * kept in the list's tag; any other event is handled as raw motion. On the fragment, pendingAction
 * holds the panel height and listState the last finger Y. yPrevious keeps the last two move
 * samples, so the up event can find the drag direction through dyRef.
 */
package app.charger

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import kotlin.jvm.internal.Ref

class GalneBexDragListener(
    private val gestureHolder: GestureDetector,
    private val fragment: GalneBexFragment,
    private val dyRef: Ref.FloatRef,
    private val yPrevious: MutableList<Float>,
    private val currentYRef: Ref.FloatRef
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val y = event.rawY.toInt()
        val detector = gestureHolder

        val consumedGesture = detector.onTouchEvent(event)

        val binding = fragment.binding

        if (consumedGesture) {
            // The tag holds the current sheet state: a tap moves 1 to 2, 2 to 4 and 4 back to 2,
            // and any other value leaves the state unchanged.
            when (binding.llLista.tag as Int) {
                1 -> fragment.setSheetState(2)
                2 -> fragment.setSheetState(4)
                4 -> fragment.setSheetState(2)
            }
        } else {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // Records the starting height and finger position so that each move can be
                    // applied as an offset, and drops samples left over from an earlier drag.
                    fragment.pendingAction = binding.llLista.height
                    fragment.listState = y
                    yPrevious.clear()
                }

                MotionEvent.ACTION_UP -> {
                    val pending = fragment.pendingAction
                    if (yPrevious.isNotEmpty() && yPrevious.size == 2) {
                        // A positive value means the finger was last moving down the screen; for
                        // example, samples 500 then 520 give 20.
                        dyRef.element = yPrevious[1] - yPrevious[0]
                    } else {
                        dyRef.element = 0f
                    }
                    yPrevious.clear()

                    // Snap the list to a sheet state from its height and the last drag direction
                    if (pending > fragment.expandedListHeight) {
                        if (dyRef.element >= 0) {
                            fragment.setSheetState(2)
                        } else {
                            fragment.setSheetState(1)
                        }
                    } else if (pending > fragment.buttonsHeight) {
                        fragment.setSheetState(2)
                    } else {
                        fragment.setSheetState(4)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentY = event.rawY
                    currentYRef.element = currentY

                    // Only the last two samples are kept: once both slots are full, the older one
                    // is shifted out.
                    when {
                        yPrevious.isEmpty() -> yPrevious.add(currentYRef.element)
                        yPrevious.size == 1 -> yPrevious.add(currentYRef.element)
                        else -> {
                            yPrevious[0] = yPrevious[1]
                            yPrevious[1] = currentYRef.element
                        }
                    }

                    val params = binding.llLista.layoutParams as ConstraintLayout.LayoutParams
                    val minHeight = fragment.minDragY
                    val maxHeight = fragment.cachedMarkerSize

                    // Moving up grows the panel: with listState at 800 and y at 780, delta is 20
                    // and the height grows by 20.
                    if (y <= maxHeight && minHeight <= y) {
                        val delta = fragment.listState - y
                        fragment.listState = y
                        params.height = fragment.pendingAction + delta
                        binding.llLista.layoutParams = params
                        fragment.pendingAction = params.height
                    }
                }
            }
        }

        // Always claims the event, so the view keeps receiving the rest of the gesture.
        return true
    }
}
