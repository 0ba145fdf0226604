package app.favorite;

import app.ui.base.LoadingView;

/**
 * Marker contract for the station fuel screen, adding nothing beyond LoadingView.
 */
public interface EvteRoContract extends LoadingView {}
