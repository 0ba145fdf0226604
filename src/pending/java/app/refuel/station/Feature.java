package app.refuel.station;

import app.ui.base.LoadingView2;

/**
 * Marker type that adds no members beyond LoadingView2.
 */
public interface Feature extends LoadingView2 {
}
