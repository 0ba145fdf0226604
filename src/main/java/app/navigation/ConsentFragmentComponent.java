package app.navigation;

/** Component type checked when the register consent screen (ConsentNewFragment) is attached. */
public interface ConsentFragmentComponent {
}
