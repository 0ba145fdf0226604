/*
 * Loading-view listener that is told when work completes or fails with an error model.
 */
package app.listener;

import app.ui.base.LoadingView;

public interface ResultListener extends LoadingView {
    void onComplete();

    void onError(com.welnevo.xmartplace.api.models.error.Error error);
}
