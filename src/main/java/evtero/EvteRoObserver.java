/*
 * Coroutine body that asks the view model's loyalty-card use case to fetch cards, passing two
 * AllianceCardUpdate callbacks built on the same view model with kinds 0 and 1. invoke builds a
 * fresh instance bound to the given continuation and runs it at once. The body never suspends and
 * returns Unit.
 */
package evtero;

import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EvteRoObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EvteRoViewModel viewModel;

    public EvteRoObserver(EvteRoViewModel evteRoViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = evteRoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new EvteRoObserver(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EvteRoObserver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AllianceCardUpdate allianceCardUpdate = new AllianceCardUpdate(this.viewModel, 0);
        AllianceCardUpdate allianceCardUpdate2 = new AllianceCardUpdate(this.viewModel, 1);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the fetch starts.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getGetCardsAlliancesUseCase().fetchLoyaltyCards(allianceCardUpdate, allianceCardUpdate2);
        return Unit.INSTANCE;
    }
}
