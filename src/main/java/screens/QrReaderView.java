/*
 * Callbacks that a QR reader screen's view implements on top of LoadingView: one receives a loaded
 * charge point, the other an Error.
 */
package screens;

import com.welnevo.xmartplace.api.models.error.Error;
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel;

import app.ui.base.LoadingView;

public interface QrReaderView extends LoadingView {

    void onChargePointLoaded(ChargePointDetailModel chargePointDetailModel);

    void onError(Error error);

}
