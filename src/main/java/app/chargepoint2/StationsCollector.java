/*
 * Flow collector singleton that takes each emitted ApiResult. On Success it wraps the list of
 * stations in a ResponseEstaciones and writes that object's Gson JSON to shared preferences,
 * replacing the string stored under a fixed key. A Failure leaves the stored value untouched, and
 * any other ApiResult type throws.
 */
package app.chargepoint2;

import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstaciones;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import result.ApiResult;
import result.Failure;
import result.Success;
import writer.AppPreferences;

public final class StationsCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final StationsCollector INSTANCE = new StationsCollector();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The cast means only ApiResult values may be emitted; anything else throws
        // ClassCastException.
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult instanceof Success) {
            Success success = (Success) apiResult;
            // The success payload must be a List, because it is passed to the ArrayList copy
            // constructor below.
            List data = (List) success.getData();
            ResponseEstaciones response = new ResponseEstaciones();
            response.getData().setChargePoints(new ArrayList<>((Collection) data));
            // The write below uses apply(), which commits the edit asynchronously, so emit returns
            // before the disk write finishes.
            Gson gson = new Gson();
            // Cache the serialized stations list
            AppPreferences.instance.preferences.edit().putString("sacirtcelecsnoitats", gson.toJson(response)).apply();
        } else {
            // Check for failure
            if (!(apiResult instanceof Failure)) {
                // Any ApiResult subtype other than Success or Failure ends here, as an exhaustive
                // Kotlin when would.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        // Returning Unit.INSTANCE completes the emit without suspending.
        return Unit.INSTANCE;
    }
}
