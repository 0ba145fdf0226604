// The rest of FragmentBackCallback.kt: its import and branch 16, line for line as the first commit has them
// (3, 4, 8, 9, 11, 13, 15 and 17 are back in the class). Nothing in the build creates kind 16, and it doesn't compile
// against it: it casts to WelcomeRfidFragment, in no file. It goes back into handleOnBackPressed's when() when that
// comes in.
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment

            16 -> {
                val welcomeRfidFragment = target as WelcomeRfidFragment
                // actionWelcomeRfidFragmentToProfileFragment
                NavigationHelper.findNavController(welcomeRfidFragment).navigate(2131362191)
            }
