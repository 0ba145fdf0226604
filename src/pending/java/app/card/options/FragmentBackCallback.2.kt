// The rest of FragmentBackCallback.kt: its imports and branches 4 and 16, line for line as the first commit has them
// (3, 8, 9, 11, 15 and 17 are back in the class; 13 waits below). Nothing in the build creates these kinds: 4 doesn't compile
// against it, as it clicks ChargeAssessmentBinding.backButton, which the built binding doesn't hold (its back button is
// include.btnActionBack); 16 casts to WelcomeRfidFragment (built; its own back callback does nothing) and holds a
// number no res entry pins yet. They go back into handleOnBackPressed's when() when those come in.
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.ui.screen.valoracion.ChargeAssessmentFragment
import app.ui.binding.ChargeAssessmentBinding

            4 -> {
                (((target as ChargeAssessmentFragment).binding) as ChargeAssessmentBinding).backButton.performClick()
            }

            16 -> {
                val welcomeRfidFragment = target as WelcomeRfidFragment
                // actionWelcomeRfidFragmentToProfileFragment
                NavigationHelper.findNavController(welcomeRfidFragment).navigate(2131362191)
            }
// Kind(s) 13: they compile, but each holds a resource number that no name is pinned to yet (2131362152), so they wait here.
            13 -> {
                val rfidListFragment = target as RfidListFragment
                // actionRfidListFragmentToProfileFragment: the id selects the route.
                NavigationHelper.findNavController(rfidListFragment).navigate(2131362152)
            }
