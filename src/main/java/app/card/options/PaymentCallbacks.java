package app.card.options;

import app.ui.base.LoadingView;

/**
 * Marker type; adds nothing beyond LoadingView.
 */
public interface PaymentCallbacks extends LoadingView {
}
