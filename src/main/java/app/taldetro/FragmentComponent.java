/*
 * Empty interface that HiltBaseFragment casts its generated component to.
 */
package app.taldetro;

public interface FragmentComponent {
}
