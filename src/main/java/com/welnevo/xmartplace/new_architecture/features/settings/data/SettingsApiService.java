/*
 * Declares one Retrofit suspend endpoint that fetches active sessions from the settings
 * microservice and decodes them as an ActiveSessionsResponse.
 */
package com.welnevo.xmartplace.new_architecture.features.settings.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.new_architecture.features.settings.data.model.ActiveSessionsResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

public interface SettingsApiService {

    @GET("settings-microservice/v2/settings/sessions/active")

    Object getActiveSession(
            @NotNull Continuation<? super ActiveSessionsResponse> continuation
    );
}
