/*
 * Same three-key shape as the diesel search, location under "data" and paging under "page", but
 * with the electric filter type under "filter".
 */
package com.welnevo.xmartplace.api.requestmodels.estaciones;

import com.welnevo.xmartplace.api.models.filter.FilterElectricoM;
import com.welnevo.xmartplace.api.models.filter.PageM;
import com.welnevo.xmartplace.api.models.location.LocationUserM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EstacionesElectRequest implements Serializable {

    @SerializedName("data")
    public LocationUserM data;

    @SerializedName("page")
    public PageM page;

    @SerializedName("filter")
    public FilterElectricoM filter;

}
