/*
 * Request body for starting a reservation, naming the EVSE, the user, and the emsp and evco
 * identifiers.
 */
package com.welnevo.xmartplace.api.requestmodels.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StartReservaRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("emsp_id")
    private String emspID;
    @SerializedName("evco_id")
    private String evcoID;
    @SerializedName("evse_id")
    private String evseID;
    /**
     * Length of the reservation in minutes, sent as a JSON integer; if never assigned it is sent
     * as 0.
     */
    @SerializedName("reservation_minute_length")
    private int reservationMinute;
    @SerializedName("user_id")
    private String userID;
}
