/*
 * Outer rewards reply whose "data" key decodes into ResponseRewardsData. The result is kept in a
 * private field beside the BaseResponse fields.
 */
package com.welnevo.xmartplace.api.responsemodels.rewards;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseRewards extends BaseResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("data")
    private ResponseRewardsData data;

}
