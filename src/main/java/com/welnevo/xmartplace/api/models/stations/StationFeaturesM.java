/*
 * Gson model of one station feature group: an integer type, a list of DataKayValM entries under
 * data, and a description with its language code; only type and data have getters.
 */
package com.welnevo.xmartplace.api.models.stations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class StationFeaturesM implements Serializable {

    @SerializedName("type")
    private int type;

    @SerializedName("data")
    @NotNull
    private ArrayList<DataKayValM> data;

    @SerializedName("desc")
    @NotNull
    private String description;

    @SerializedName("lang")
    @NotNull
    private String lang;


    public final int getType() {
        return type;
    }

    public final ArrayList<DataKayValM> getData() {
        return data;
    }

}
