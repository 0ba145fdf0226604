/*
 * Empty marker interface; HiltBaseFragment casts its generated component to this type.
 */
package app.ui.screens;

public interface TermsNavDirections {

}
