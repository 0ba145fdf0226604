package app.intro.actions

import com.welnevo.xmartplace.ui.screen.intro.OnBoardingFragment
import kotlinx.coroutines.CoroutineScope

//LOAD TERMS
class TermsLoadCoroutine(
    val fragment: OnBoardingFragment
) : suspend (CoroutineScope) -> Unit
{
    // The scope argument is unused; the fetch runs in whatever scope launched this.
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Reading the delegated property builds the view model on first use.
        fragment.termsViewModel.fetchCookiesConditions()
    }
}
