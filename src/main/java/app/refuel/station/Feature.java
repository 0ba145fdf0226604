package app.refuel.station;

import app.ui.base.LoadingView;

/**
 * Marker type that adds no members beyond LoadingView.
 */
public interface Feature extends LoadingView {
}
