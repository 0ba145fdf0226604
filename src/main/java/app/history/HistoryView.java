package app.history;

import app.ui.base.LoadingView;

/**
 * A movement history screen as the card options presenter sees it: adds nothing beyond
 * LoadingView.
 */
public interface HistoryView extends LoadingView {
}
