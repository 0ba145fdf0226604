package app.navigation;

/** Component type checked when the terms screen (TermsContainerFragment) is attached. */
public interface TermsContainerFragmentComponent {
}
