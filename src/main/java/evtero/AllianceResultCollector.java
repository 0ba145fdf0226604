/*
 * Consumes API results for a station screen's view model. A success rewrites one boolean of the
 * screen state to the value fixed at construction, and a failure is forwarded as a ShowError event
 * carrying the app error. The state change is a compare-and-set loop on the view model's shared
 * MutableStateFlow, so a concurrent writer's change is not overwritten.
 */
package evtero;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel;

import app.payment.methods.EventViewModel;
import result.ApiResult;
import result.Success;
import result.Failure;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class AllianceResultCollector implements FlowCollector {

    public final EvteRoViewModel viewModel;
    /**
     * Fixed at construction and copied into the state on every successful result, whatever the
     * response holds.
     */
    public final boolean alliance;

    public AllianceResultCollector(EvteRoViewModel evteRoViewModel, boolean z) {
        this.viewModel = evteRoViewModel;
        this.alliance = z;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        ApiResult apiResult = (ApiResult) obj;
        boolean z = apiResult instanceof Success;
        EventViewModel eventViewModel = this.viewModel;
        if (z) {
            BaseResponse baseResponse = (BaseResponse) ((Success) apiResult).getData();
            MutableStateFlow mutableStateFlow2 = eventViewModel.state;
            boolean z2 = this.alliance;
            // Retry until the state update is applied atomically
            while (true) {
                Object value = mutableStateFlow2.getValue();
                EvteRoState evteRoState = (EvteRoState) value;
                // Only the favourite flag takes z2; every other field keeps its current value.
                EvteRoState s = evteRoState;
                EvteRoState copy = s.copy(s.getStationDetail(), s.getTransaction(), s.getOnErrorResponse(), s.getPayMethods(),
                        s.getChargePoint(), s.getChargePointError(), s.getErrorResp(), s.getStatusMbway(), s.getWaitingMbwayIsLoading(),
                        s.getConfigPista(), s.getResponseChargeStart(), s.getResponseActiveRelatedData(), z2, s.getUseSaldow(), s.getCarrefourCard());
                // compareAndSet fails if another writer replaced the state after getValue; the
                // loop then rereads and rebuilds the copy from the newer state.
                if (mutableStateFlow2.compareAndSet(value, copy)) {
                    break;
                }
            }
            return Unit.INSTANCE;
        }
        if (!(apiResult instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        Object emit = eventViewModel.events.emit(new ShowError(((Failure) apiResult).getAppError()), continuation2);
        // If the event emission suspended, the marker is returned so the coroutine resumes later;
        // otherwise the collector finishes with Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
