/*
 * Adds no members of its own; it only extends LoadingView.
 */
package app.addcard;

import app.ui.base.LoadingView;

public interface CardFormListener
extends LoadingView {
}
