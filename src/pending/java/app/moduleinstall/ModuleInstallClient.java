/*
 * Client for checking whether optional modules are available. The static API descriptor is built
 * once, with the name "ModuleInstall.API" and an ApiClientBuilder(4). checkAvailability merges the
 * features of the given APIs into one ModuleAvailabilityRequest with allowMissing set to false. If
 * that request holds no features, it returns an already completed task. Otherwise it builds a call
 * around a FilterChargePointsUseCase for this client and request and submits it through doRead.
 */
package app.moduleinstall;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l;
import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.internal.J_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.List;

import app.args.FilterChargePointsUseCase;
import app.wallet2.ApiFeatures;
import clients.ApiClientBuilder;
import feature.Feature;
import responses.ModuleAvailabilityResponse;

public final class ModuleInstallClient extends l {
    public static final com.google.android.gms.common.api.h_2 API;

    static {
        com.google.android.gms.common.api.g_2 clientKey = new com.google.android.gms.common.api.g_2();
        ApiClientBuilder clientBuilder = new ApiClientBuilder(4);
        API = new com.google.android.gms.common.api.h_2("ModuleInstall.API", clientBuilder, clientKey);
    }

    public final Task checkAvailability(p_2... optionalModuleApis) {
        int length = optionalModuleApis.length;
        J_2.b(length > 0, "Please provide at least one OptionalModuleApi.");

        for (int i = 0; i < length; ++i) {
            J_2.j(optionalModuleApis[i], "Requested API must not be null.");
        }

        List apis = Arrays.asList(optionalModuleApis);
        ModuleAvailabilityRequest request = ModuleAvailabilityRequest.fromOptionalModuleApis(apis, false);
        // With no features to check, the answer is given locally as ModuleAvailabilityResponse(0,
        // true) without calling doRead.
        if (request.features.isEmpty()) {
            return Tasks.forResult(new ModuleAvailabilityResponse(0, true));
        }
        // Fills the call builder with a one-element feature array, the number 27301, false, and a
        // use case bound to this client and the request, then builds the call for doRead.
        s_2 callBuilder = t_2.builder();
        callBuilder.c = new Feature[]{ApiFeatures.moduleInstallFeature};
        callBuilder.d = 27301;
        callBuilder.b = false;
        callBuilder.a = new FilterChargePointsUseCase(this, request);
        return this.doRead(callBuilder.a());
    }

    public ModuleInstallClient(Context context, Activity activity, com.google.android.gms.common.api.h_2 api, com.google.android.gms.common.api.d_2 options, k_2 settings) {
        super(context, activity, api, options, settings);
    }
}
