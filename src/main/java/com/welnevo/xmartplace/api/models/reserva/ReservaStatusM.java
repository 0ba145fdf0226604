/*
 * Holds start, end and expiry values as longs plus a seconds count. Each field is a primitive, so
 * it defaults to 0 when its JSON key is absent.
 */
package com.welnevo.xmartplace.api.models.reserva;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReservaStatusM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("date_start")
    private long dateStart;

    @SerializedName("date_end")
    private long dateEnd;

    @SerializedName("date_expiry")
    private long dateExpiry;

    @SerializedName("time_seconds")
    private int timeSeconds;

}
