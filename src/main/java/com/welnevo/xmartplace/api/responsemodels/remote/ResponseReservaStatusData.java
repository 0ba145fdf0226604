/*
 * Inner "data" object holding one reservation status, which Gson reads from the
 * "reservation_status" key into a private field.
 */
package com.welnevo.xmartplace.api.responsemodels.remote;

import com.welnevo.xmartplace.api.models.reserva.ReservaStatusM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseReservaStatusData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("reservation_status")
    private ReservaStatusM reservationStatus;


}
