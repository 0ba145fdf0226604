/*
 * Marker interface that adds nothing beyond the loading-view contract it extends.
 */
package app.callback2;

import app.ui.base.LoadingView;

public interface PlainCallback extends LoadingView {
}
