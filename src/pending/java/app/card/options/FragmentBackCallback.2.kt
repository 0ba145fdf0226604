// The rest of FragmentBackCallback.kt: its import and branch 16, line for line as the first commit has them
// (3, 4, 8, 9, 11, 13, 15 and 17 are back in the class). Nothing in the build creates kind 16 (WelcomeRfidFragment is built; its own back callback does
// nothing); it compiles but holds 0x7f0a018f, which no res entry pins yet. It goes back into handleOnBackPressed's when()
// when that number is pinned.
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment

            16 -> {
                val welcomeRfidFragment = target as WelcomeRfidFragment
                // actionWelcomeRfidFragmentToProfileFragment
                NavigationHelper.findNavController(welcomeRfidFragment).navigate(2131362191)
            }
