/*
 * Extends the loading view with one callback that shows an error and one that shows a text message
 * with a boolean flag.
 */
package app.favorite;

import app.ui.base.LoadingView;
import com.welnevo.xmartplace.api.models.error.Error;

public interface ErrorView extends LoadingView {

    void showError(Error error);

    void showMessage(String str, boolean z);
}
