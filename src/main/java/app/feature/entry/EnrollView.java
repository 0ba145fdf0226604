/*
 * Declares a view contract that adds nothing beyond LoadingView's members.
 */
package app.feature.entry;

import app.ui.base.LoadingView;

public interface EnrollView extends LoadingView {

}
