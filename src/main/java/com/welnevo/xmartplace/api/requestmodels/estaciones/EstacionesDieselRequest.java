/*
 * Station search payload combining the user's location under "data", paging under "page" and a
 * diesel filter under "filter"; the electric search uses the same shape.
 */
package com.welnevo.xmartplace.api.requestmodels.estaciones;

import com.welnevo.xmartplace.api.models.filter.FilterDieselM;
import com.welnevo.xmartplace.api.models.filter.PageM;
import com.welnevo.xmartplace.api.models.location.LocationUserM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EstacionesDieselRequest implements Serializable {

    @SerializedName("data")
    public LocationUserM data;

    @SerializedName("page")
    public PageM page;

    @SerializedName("filter")
    public FilterDieselM filter;

}
