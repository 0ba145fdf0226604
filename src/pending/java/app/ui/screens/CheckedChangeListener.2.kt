// The rest of CheckedChangeListener.kt: its branches 0 and 1, line for line as the first commit has them, with the
// imports only they use (the else's body is back in the class). Kind 0 is another version of DeferredTermsFragment's
// terms box listener (the built screen sets its own on cboxTerms and reads the box itself; it holds no termsChecked);
// kind 1 is the material library's own Chip forwarding its check change to the listener set on it (Chip.l is the
// library's private member).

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
