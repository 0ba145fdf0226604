/*
 * Gson model for a diesel station-list reply. Its "data" is parsed as
 * ResponseEstacionesDieselData, and that object's getStations returns the stations.
 */
package com.welnevo.xmartplace.api.responsemodels.estaciones;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseEstacionesDiesel
        extends BaseResponse
        implements Serializable
{
    public static final int $stable = 8;
    @SerializedName("data")
    @NotNull
    private ResponseEstacionesDieselData data;

    /**
     * Gson does not enforce NotNull, so this returns null if "data" was absent.
     */
    @NotNull
    public final ResponseEstacionesDieselData getData() {
        return this.data;
    }
}
