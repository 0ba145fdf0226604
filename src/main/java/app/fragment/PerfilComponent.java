/*
 * Empty marker type; PerfilBaseFragment.inject casts its generated component to it.
 */
package app.fragment;

public interface PerfilComponent {
}
