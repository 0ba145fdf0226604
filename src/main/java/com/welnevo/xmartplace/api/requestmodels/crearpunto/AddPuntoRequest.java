/*
 * Wraps the recharge point to add under the "charge_point" key; callers assign the public field
 * directly.
 */
package com.welnevo.xmartplace.api.requestmodels.crearpunto;

import com.welnevo.xmartplace.api.models.stations.AddRechargePointM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AddPuntoRequest implements Serializable {

    @SerializedName("charge_point")
    public AddRechargePointM chargePoint;
}
