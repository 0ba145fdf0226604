package app.favorite;

import app.ui.base.LoadingView2;

/**
 * Marker contract for the station fuel screen, adding nothing beyond LoadingView2.
 */
public interface EvteRoContract extends LoadingView2 {}
