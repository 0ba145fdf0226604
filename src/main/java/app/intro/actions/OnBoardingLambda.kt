/*
 * Runs one of two onboarding actions chosen by the action code: 0 loads the terms on a
 * Dispatchers.Default coroutine, and any other value shows the cookies dialog through the
 * fragment's parent fragment manager.
 */
package app.intro.actions

import kotlinx.coroutines.Dispatchers
import app.dialog2.CookiesDialogFragment
import ui.listeners.ClickListener
import com.welnevo.xmartplace.ui.screen.intro.OnBoardingFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnBoardingLambda(
    val fragment: OnBoardingFragment,
    val action: Int
) : Lambda<Unit>(0), () -> Unit
{
    override fun invoke()
    {
        when( action )
        {
            0 ->
            {
                //LOAD TERMS
                CoroutineScope(Dispatchers.Default).launch(block = TermsLoadCoroutine(fragment))
            }
            else ->
            {
                //DIALOG -> COOKIES
                with(fragment) {
                    // The dialog's clicks go to a listener bound to this fragment with code 15,
                    // tagged by the dialog's class name.
                    CookiesDialogFragment(ClickListener(this, 15)).show(
                        parentFragmentManager,
                        CookiesDialogFragment::class.simpleName
                    )
                }
            }
        }
    }
}
