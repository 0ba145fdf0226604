// Rest of app.di.FragmentComponent (src/main/java/app/di/FragmentComponent.java): the injector of PromotionalCodeListFragment, not in the build yet. These lines go back into that class as those classes come in.
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListFragment;
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListFragment_GeneratedInjector;
        PromotionalCodeListFragment_GeneratedInjector, NewHomeFragmentInjector, HomeNavigationArgs,
    // Empty body for the same reason: nothing is injected into this fragment.
    @Override
    public final void injectPromotionalCodeListFragment(PromotionalCodeListFragment promotionalCodeListFragment) {
    }

