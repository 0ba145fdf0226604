/*
 * Builds the body of a start-transaction request through setters for the id, location, charge
 * operator, station, plug and product. There are no getters, so values leave only through
 * serialization.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EvseStartTranM implements Serializable {

    /**
     * id, station_id, plug and productID start as "" and are sent that way when unset, while
     * locationId and chargeOperatorId stay null. With Gson's default settings, null fields are
     * left out of the output.
     */
    @SerializedName("id")
    private String id = "";
    @SerializedName("location_id")
    private String locationId;

    /**
     * This is a boxed Long, so it stays null rather than 0 when unset.
     */
    @SerializedName("charge_operator_id")
    private Long chargeOperatorId;

    @SerializedName("station_id")
    private String station_id = "";
    @SerializedName("plug")
    private String plug = "";
    @SerializedName("product_id")
    private String productID = "";

    public final void setChargeOperatorId(Long chargeOperatorId) {
        this.chargeOperatorId = chargeOperatorId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public final void setPlug(String plug) {
        this.plug = plug;
    }

    public final void setProductID(String productID) {
        this.productID = productID;
    }

    public final void setStationId(String station_id) {
        this.station_id = station_id;
    }
}
