// Rest of app.di.FragmentComponent (src/main/java/app/di/FragmentComponent.java): the injectors of the fragments that are not in the build yet (InformationErrorFragment, PromotionalCodeListFragment). These lines go back into that class as those classes come in.
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment;
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment_GeneratedInjector;
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListFragment;
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListFragment_GeneratedInjector;
        ContractListener, RechargePointFragmentInjector, HelpFragmentInjector,
        InformationErrorFragment_GeneratedInjector, LoyaltyFragmentInjector, LoyaltyMovementsFragmentInjector,
        PromotionalCodeListFragment_GeneratedInjector, NewHomeFragmentInjector, HomeNavigationArgs,
    // Empty body: this fragment has no injected fields, but the interface still needs the method.
    @Override
    public final void injectInformationErrorFragment(InformationErrorFragment informationErrorFragment) {
    }

    // Empty body for the same reason: nothing is injected into this fragment.
    @Override
    public final void injectPromotionalCodeListFragment(PromotionalCodeListFragment promotionalCodeListFragment) {
    }

