/*
 * Maps a station's pump setup from JSON: station id, country code, favorite and payment flags, a
 * pump count and a list of PumpM entries. Only the favorite flag is exposed.
 */
package com.welnevo.xmartplace.api.models.configpista;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ConfigPistaM implements Serializable {
    @SerializedName("station_id")
    @NotNull
    private String stationID;
    @SerializedName("country_code")
    private String countrCode;
    @SerializedName("is_favorite")
    private boolean isFavorite;
    @SerializedName("payment_available")
    private boolean paymentAvailable;
    /**
     * The count is stored apart from the pumps list, and nothing here checks that it equals
     * pumps.size().
     */
    @SerializedName("number_of_pumps")
    private int number_of_pumps;
    @SerializedName("pumps")
    @NotNull
    private ArrayList<PumpM> pumps;

    public final boolean isFavorite() {
        return isFavorite;
    }
}
