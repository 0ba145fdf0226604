/*
 * Empty interface that InjectableFragment casts its generated component to.
 */
package app.subscriptions.navigation;

public interface FragmentComponent {
}
