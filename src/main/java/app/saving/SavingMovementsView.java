/*
 * Screen contract adding two results to LoadingView: an error response or the loaded saving data.
 */
package app.saving;

import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2;
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData;

import app.ui.base.LoadingView;

public interface SavingMovementsView extends LoadingView {

    void onError(ErrorResponseV2 error);

    void onSavingData(ResponseSavingData data);
}
