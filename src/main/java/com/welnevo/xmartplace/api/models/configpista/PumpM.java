/*
 * Maps one pump of a station setup: an id, a control string, three flags and its list of nozzles.
 */
package com.welnevo.xmartplace.api.models.configpista;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PumpM implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("control")
    @NotNull
    private String control;
    /**
     * This is a boxed Boolean, unlike the two primitive flags below, so a reply without
     * authorizable_flag makes isAuthorizable() return null. Callers that unbox it must test for
     * null first.
     */
    @SerializedName("authorizable_flag")
    private Boolean isAuthorizable;
    @SerializedName("pay_at_pump_flag")
    private boolean payAtPump;
    @SerializedName("unattended_flag")
    private boolean unattended;
    @SerializedName("nozzles")
    @NotNull
    private ArrayList<NozzleM> nozzles;

    public final int getId() {
        return this.id;
    }

    public final Boolean isAuthorizable() {
        return this.isAuthorizable;
    }

    /**
     * Returns the stored list itself under a raw type, so changes made through it alter this
     * model, and element types are not checked at compile time.
     */
    @NotNull
    public final ArrayList getNozzles() {
        return this.nozzles;
    }
}
