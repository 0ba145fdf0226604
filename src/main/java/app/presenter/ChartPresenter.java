/*
 * Presenter that sends a remote stop-charge request. stopChargeRequest builds a StopRemoteRequest
 * from the user, EVSE id, session id and charge operator, then passes it together with this
 * presenter to ChartRequests.stopCharge. Each constructor, whether from a SavingEvents model or a
 * QrReaderView, creates its own ServiceOkHttp.
 */
package app.presenter;

import app.base.BasePresenter;

import screens.QrReaderView;

import app.events.SavingEvents;

import app.requests.ServiceOkHttp;

import com.welnevo.xmartplace.api.models.user.UserIdM;
import com.welnevo.xmartplace.api.models.user.UserM;
import com.welnevo.xmartplace.api.requestmodels.remote.StopRemoteEvseRequest;
import com.welnevo.xmartplace.api.requestmodels.remote.StopRemoteRequest;

public final class ChartPresenter extends BasePresenter {
   public final ServiceOkHttp state;

   public ChartPresenter(SavingEvents model) {
      super(model, 10);
      this.state = new ServiceOkHttp();
   }

   public ChartPresenter(QrReaderView view) {
      super(view, 10);
      this.state = new ServiceOkHttp();
   }

   /** Asks the backend to stop the user's charge on the EVSE; the screen follows the stop through the status socket. */
   public final void stopChargeRequest(UserM user, String evseId, String sessionId, Long chargeOperatorId) {
      StopRemoteRequest request = new StopRemoteRequest();
      // Only the user's id is sent, wrapped in a UserIdM. chargeOperatorId is passed through as
      // given, including null.
      UserIdM userId = new UserIdM();
      userId.setId(user.getId());
      request.setUser(userId);
      request.setEvseId(evseId);
      request.setSessionID(sessionId);
      StopRemoteEvseRequest evse = new StopRemoteEvseRequest();
      evse.setChargeOperatorId(chargeOperatorId);
      request.setEvse(evse);
      ChartRequests.stopCharge(this, request);
   }
}
