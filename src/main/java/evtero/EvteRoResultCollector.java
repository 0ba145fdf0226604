/*
 * One collector class serves four API result flows of the station screen's view model, picking its
 * branch by an integer kind fixed at construction. On success, each kind writes its payload into
 * one slot of the shared state through a compare-and-set loop on the MutableStateFlow. On failure,
 * each kind emits a ShowError event carrying the app error. Kinds 0, 1 and 2 store the station
 * detail, a status response and one charge-start payload, and any other kind stores a charge-start
 * payload in a different slot.
 */
package evtero;

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway;
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStart;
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

public final class EvteRoResultCollector implements FlowCollector {

    /**
     * Selects the branch in emit: 0, 1, 2, or any other value for the default branch.
     */
    public final int kind;
    public final EvteRoViewModel viewModel;

    public EvteRoResultCollector(EvteRoViewModel evteRoViewModel, int i) {
        this.kind = i;
        this.viewModel = evteRoViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                ApiResult apiResult = (ApiResult) obj;
                boolean z = apiResult instanceof Success;
                EventViewModel eventViewModel = this.viewModel;
                if (z) {
                    // The success payload is cast to the type this kind expects; a payload of
                    // another type fails with ClassCastException.
                    StationDieselPointM stationDieselPointM = (StationDieselPointM) ((Success) apiResult).getData();
                    MutableStateFlow mutableStateFlow2 = eventViewModel.state;
                    // Retry until the state update is applied atomically
                    while (true) {
                        Object value = mutableStateFlow2.getValue();
                        EvteRoState evteRoState = (EvteRoState) value;
                        // The int mask marks which of the 15 state slots keep their current value.
                        // 32766 is the all-ones 32767 with only bit 0 cleared, so only the station
                        // detail passed here replaces its slot.
                        EvteRoState copy = EvteRoState.copy(evteRoState, stationDieselPointM, null, null, null, false, null, null, null, null, 32766);
                        // If another writer changed the state after getValue, compareAndSet fails
                        // and the loop rebuilds the copy from the newer value, so no concurrent
                        // update is lost.
                        if (mutableStateFlow2.compareAndSet(value, copy)) {
                            break;
                        }
                    }
                } else {
                    if (!(apiResult instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Emission may suspend; the marker is then passed up so the caller resumes
                    // later, and otherwise the branch ends with Unit like the success path.
                    Object emit = eventViewModel.events.emit(new ShowError(((Failure) apiResult).getAppError()), continuation2);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ApiResult apiResult2 = (ApiResult) obj;
                boolean z2 = apiResult2 instanceof Success;
                EventViewModel eventViewModel2 = this.viewModel;
                if (z2) {
                    ResponseStatusMbway responseStatusMbway = (ResponseStatusMbway) ((Success) apiResult2).getData();
                    MutableStateFlow mutableStateFlow22 = eventViewModel2.state;
                    while (true) {
                        Object value2 = mutableStateFlow22.getValue();
                        EvteRoState evteRoState2 = (EvteRoState) value2;
                        // 32639 is 32767 minus 128, so only bit 7 is cleared and this status
                        // response is the one slot replaced.
                        EvteRoState copy2 = EvteRoState.copy(evteRoState2, null, null, null, responseStatusMbway, false, null, null, null, null, 32639);
                        if (mutableStateFlow22.compareAndSet(value2, copy2)) {
                            break;
                        }
                    }
                } else {
                    if (!(apiResult2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Object emit2 = eventViewModel2.events.emit(new ShowError(((Failure) apiResult2).getAppError()), continuation2);
                    if (emit2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit2;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ApiResult apiResult3 = (ApiResult) obj;
                boolean z3 = apiResult3 instanceof Success;
                EventViewModel eventViewModel3 = this.viewModel;
                if (z3) {
                    ResponseChargeStart responseChargeStart = (ResponseChargeStart) ((Success) apiResult3).getData();
                    MutableStateFlow mutableStateFlow23 = eventViewModel3.state;
                    while (true) {
                        Object value3 = mutableStateFlow23.getValue();
                        EvteRoState evteRoState3 = (EvteRoState) value3;
                        // The stored value is the payload's getData result, not the response
                        // itself; 32765 clears only bit 1, the slot this value goes into.
                        EvteRoState copy3 = EvteRoState.copy(evteRoState3, null, responseChargeStart.getData(), null, null, false, null, null, null, null, 32765);
                        if (mutableStateFlow23.compareAndSet(value3, copy3)) {
                            break;
                        }
                    }
                } else {
                    if (!(apiResult3 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Object emit3 = eventViewModel3.events.emit(new ShowError(((Failure) apiResult3).getAppError()), continuation2);
                    if (emit3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit3;
                    }
                }
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 lands here, so its payload is also cast to
            // ResponseChargeStart.
            default:
                ApiResult apiResult4 = (ApiResult) obj;
                boolean z4 = apiResult4 instanceof Success;
                EventViewModel eventViewModel4 = this.viewModel;
                if (z4) {
                    ResponseChargeStart responseChargeStart2 = (ResponseChargeStart) ((Success) apiResult4).getData();
                    MutableStateFlow mutableStateFlow24 = eventViewModel4.state;
                    while (true) {
                        Object value4 = mutableStateFlow24.getValue();
                        EvteRoState evteRoState4 = (EvteRoState) value4;
                        // This uses the same response type as kind 2 but a different slot: 31743
                        // is 32767 minus 1024, so only bit 10 is cleared.
                        EvteRoState copy4 = EvteRoState.copy(evteRoState4, null, null, null, null, false, responseChargeStart2.getData(), null, null, null, 31743);
                        if (mutableStateFlow24.compareAndSet(value4, copy4)) {
                            break;
                        }
                    }
                } else {
                    if (!(apiResult4 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Object emit4 = eventViewModel4.events.emit(new ShowError(((Failure) apiResult4).getAppError()), continuation2);
                    if (emit4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit4;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
