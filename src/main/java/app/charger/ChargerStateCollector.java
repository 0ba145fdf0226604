/*
 * Routes each ApiResult emitted by a flow into GalneBexViewModel. The kind given at construction
 * decides which response type the Success payload is cast to and which list in the screen state
 * receives it. Each state change swaps the value in the view model's MutableStateFlow through a
 * read-and-compareAndSet loop. For non-zero kinds a Failure becomes a ShowError event. Kind 0 only
 * rewrites the state on failure, and on success it also saves its result as JSON in app
 * preferences.
 */
package app.charger;

import app.payment.methods.EventViewModel;
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstaciones;
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstacionesDiesel;
import com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavRoute;
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import errors.AppError;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.ApiResult;
import result.Failure;
import result.Success;

import writer.AppPreferences;

public final class ChargerStateCollector implements FlowCollector {
   /**
    * Selects the branch in emit: 0 for a plain charger list, 1 for favorite routes, 2 for charge
    * points, and any other value for diesel stations.
    */
   public final int kind;
   public final GalneBexViewModel viewModel;

   public ChargerStateCollector(GalneBexViewModel viewModel, int i){
      this.kind = i;
      this.viewModel = viewModel;
   }

   /**
    * Returns Unit when handling finishes here, or COROUTINE_SUSPENDED when sending the error event
    * suspended, so the caller's coroutine is resumed later. value must be an ApiResult, or the
    * cast throws ClassCastException.
    */
   @Override
   public final Object emit(final Object value, final Continuation continuation){
      final int kind = this.kind;
      final ApiResult result = (ApiResult)value;
      final EventViewModel viewmodel = this.viewModel;
      MutableStateFlow stateflow;
      Object preState;

      // Non-zero kinds report failures to the user as events, while kind 0 is handled in the else
      // branch at the end.
      if(kind != 0) {
         if(kind == 1) {
            if(result instanceof Success) {
               // The cast must match the flow this collector was built for; a Success carrying
               // another type throws ClassCastException here.
               final ResponseFavRoute responsefavroute = (ResponseFavRoute)((Success) result).getData();
               stateflow = viewmodel.state;
               // Retry loop: it reads the latest state and offers a copy holding the routes. If
               // another writer changed the state in between, compareAndSet fails and the copy is
               // rebuilt from the fresher value, so no concurrent update is lost.
               do{
                  preState = stateflow.getValue();
               } while(!stateflow.compareAndSet(preState, GalneBexState.copy$default((GalneBexState)preState, false, null, null, null, responsefavroute.getData().getRoutes(), 223)));

            } else if(result instanceof Failure) {
               final AppError appError = ((Failure) result).getAppError();

               // Emitting can suspend when the events flow cannot take the value at once. The
               // suspended marker must be returned unchanged so that this call is resumed rather
               // than continuing to Unit.
               final Object emitted = viewmodel.events.emit(new ShowError(appError), continuation);
               if(emitted == CoroutineSingletons.COROUTINE_SUSPENDED)
                  return emitted;

            } else {
               // Reached only when the result is neither Success nor Failure.
               throw new kotlin.NoWhenBranchMatchedException();
            }
         } else if(kind == 2) {
            if (result instanceof Success) {
               final ResponseEstaciones responseestaciones = (ResponseEstaciones)((Success) result).getData();
               stateflow = viewmodel.state;
               // Same retry loop, this time placing the charge points in the copied state.
               do{
                  preState = stateflow.getValue();
               } while (!stateflow.compareAndSet(preState, GalneBexState.copy$default((GalneBexState)preState, false, responseestaciones.getData().getChargePoints(), null, null, null, 251)));

            } else if (result instanceof Failure) {
               final AppError appError = ((Failure) result).getAppError();

               final Object emitted = viewmodel.events.emit(new ShowError(appError), continuation);
               if(emitted == CoroutineSingletons.COROUTINE_SUSPENDED)
                  return emitted;
            } else {
               throw new kotlin.NoWhenBranchMatchedException();
            }
         } else {
            // Any kind other than 0, 1 or 2 lands here, for example 3 or -1, and expects a diesel
            // station response.
            if(result instanceof Success) {
               final ResponseEstacionesDiesel responsenearbydiesel = (ResponseEstacionesDiesel)((Success) result).getData();
               stateflow = viewmodel.state;
               // Same retry loop, placing the diesel stations.
               do{
                  preState = stateflow.getValue();
               } while(!stateflow.compareAndSet(preState, GalneBexState.copy$default((GalneBexState)preState, false, null, responsenearbydiesel.getData().getStations(), null, null, 247)));

            } else if(result instanceof Failure) {
               final AppError appError = ((Failure) result).getAppError();

               final Object emitted = viewmodel.events.emit(new ShowError(appError), continuation);
               if(emitted == CoroutineSingletons.COROUTINE_SUSPENDED)
                  return emitted;
            } else {
               throw new kotlin.NoWhenBranchMatchedException();
            }
         }
      } else {

         if (result instanceof Success) {
            // In this branch the Success payload is a plain List, not a response wrapper.
            final List charger = (List)((Success)result).getData();
            // Wraps the list in a ResponseEstaciones so Gson writes it in the same shape as a
            // charge-point response.
            final ResponseEstaciones response = new ResponseEstaciones();
            final Collection items = charger;
            // One ArrayList copy goes into the stored response and another into the state, so
            // neither of them holds the payload list itself.
            response.getData().setChargePoints(new ArrayList(items));
            final String json = new Gson().toJson(response);
            // The JSON is written under a fixed key before the state changes.
            AppPreferences.instance.preferences.edit().putString("sacirtcelecsnoitats", json).apply();
            stateflow = viewmodel.state;
            do{
               preState = stateflow.getValue();
            } while (!stateflow.compareAndSet(preState, GalneBexState.copy$default((GalneBexState)preState, false, null, null, new ArrayList(items), null, 238)));

         } else if (result instanceof Failure) {
            // A failure here raises no event; the state is only replaced with a copy that carries
            // no new list.
            stateflow = viewmodel.state;
            do{
               preState = stateflow.getValue();
            } while (!stateflow.compareAndSet(preState, GalneBexState.copy$default((GalneBexState)preState, false, null, null, null, null, 254)));

         } else {
            throw new kotlin.NoWhenBranchMatchedException();
         }
      }
      // Reached after every state update and after any error emit that did not suspend.
      return Unit.INSTANCE;
   }

}
