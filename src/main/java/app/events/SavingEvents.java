/*
 * Declares no members of its own and only extends LoadingView.
 */
package app.events;

import app.ui.base.LoadingView;

public interface SavingEvents extends LoadingView {}
