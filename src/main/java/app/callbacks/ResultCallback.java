/*
 * Declares no members of its own, so a ResultCallback offers only what it inherits from
 * LoadingView.
 */
package app.callbacks;

import app.ui.base.LoadingView;

public interface ResultCallback extends LoadingView {
}
