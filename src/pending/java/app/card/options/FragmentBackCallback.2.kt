// The rest of FragmentBackCallback.kt: its imports and branches 3, 4, 9, 11, 13, 15, 16 and 17, line for line as the
// first commit has them (8, the Carrefour card's enrolment, is back in the class). Nothing in MActivity's core or in src/main/java creates a FragmentBackCallback of these kinds (the
// core creates 0, 1, 2, 6, 12, 14 and HomeFragment's), and their screens are not in the build yet; they go back into
// handleOnBackPressed's when() once a caller of their kind comes in.
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidListFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidStatusInformationFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.biometriainfo.BiometriaInfoFragment
import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import com.welnevo.xmartplace.ui.screen.mgm.InviteFriendFragment
import com.welnevo.xmartplace.ui.screen.valoracion.ChargeAssessmentFragment
import app.ui.binding.ChargeAssessmentBinding

            3 -> {
                (target as BiometriaInfoFragment).navigateBack()
            }

            4 -> {
                (((target as ChargeAssessmentFragment).binding) as ChargeAssessmentBinding).backButton.performClick()
            }

            9 -> {
                (target as InviteFriendFragment).navigateBack()
            }

            11 -> {
                NavigationHelper.findNavController(target as DetallePuntoFragment).popBackStack()
            }

            13 -> {
                val rfidListFragment = target as RfidListFragment
                // actionRfidListFragmentToProfileFragment: the id selects the route.
                NavigationHelper.findNavController(rfidListFragment).navigate(2131362152)
            }

            15 -> {
                val rfidStatusInformationFragment = target as RfidStatusInformationFragment
                // Finishes the whole activity, not just this screen.
                val mActivity = rfidStatusInformationFragment.requireActivity()
                (mActivity as MActivity).finish()
            }

            16 -> {
                val welcomeRfidFragment = target as WelcomeRfidFragment
                // actionWelcomeRfidFragmentToProfileFragment
                NavigationHelper.findNavController(welcomeRfidFragment).navigate(2131362191)
            }

            17 -> {
                val introFragment = target as IntroFragment
                val mActivity = introFragment.requireActivity()
                (mActivity as MActivity).finish()
            }
