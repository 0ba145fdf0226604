/*
 * Gson model for the pump chosen to start fueling: an int id with a getter and setter, plus a
 * public nozzle object.
 */
package com.welnevo.xmartplace.api.models.fueling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PumpStartM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("id")
    private int id;

    /**
     * Public and not initialised, so it stays null until assigned or read from JSON.
     */
    @SerializedName("nozzle")
    public NozzleStartM nozzle;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

}
