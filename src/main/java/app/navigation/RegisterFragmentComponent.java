package app.navigation;

/** Component type checked when a register fragment is attached. */
public interface RegisterFragmentComponent {
}
