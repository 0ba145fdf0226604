package app.profile;

import app.ui.base.LoadingView;

/**
 * The billing data (payment profile) screen as its presenters see it: adds nothing beyond
 * LoadingView.
 */
public interface ProfileView extends LoadingView {
}
