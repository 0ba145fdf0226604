/*
 * Retrofit interface with one suspending GET that loads milestone data.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.data;

import com.welnevo.xmartplace.new_architecture.features.milestones.data.model.ResponseMilestoneData;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

public interface MilestonesApiService {

    /**
     * The request takes no parameters, and the body is parsed into ResponseMilestoneData.
     */
    @GET("partner-microservice/v1/milestones")
    Object getMilestones(
            @NotNull Continuation<? super ResponseMilestoneData> continuation
    );

}
