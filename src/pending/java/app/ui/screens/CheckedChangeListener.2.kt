// The rest of CheckedChangeListener.kt: its branches 0, 1 and the body of its else, line for line as the
// first commit has them, with the imports only they use. Nothing in MActivity's core creates a listener of
// these kinds and they don't compile yet
// (DeferredTermsFragment.termsChecked, Chip.l, FormBaseBinding.txtTitle); they go back
// into the when() when their callers come in.

import app.ui.binding.FormBaseBinding
import android.view.View
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment
import com.google.android.material.chip.Chip

            0 -> {
                val fragment = target as DeferredTermsFragment
                fragment.termsChecked.value =
                    isChecked
            }

            1 -> {
                // Forwards the event to the chip's own listener, if one is set.
                val listener = (target as Chip).l
                listener?.onCheckedChanged(buttonView, isChecked)
            }

            else -> {
                // Any kind other than 0 to 3 falls here and assumes an AddMBWayMethodFragment.
                val fragment = target as AddMBWayMethodFragment
                val x = (fragment.binding as FormBaseBinding).txtTitle
                x.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
