/*
 * Serializable model that Gson maps to and from JSON, linking a user id to a pay method and
 * billing info. Callers build it through the setters, but the getters expose only the pay method
 * and the billing info, not the id.
 */
package com.welnevo.xmartplace.api.models.user;

import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an UserPerfilM's properties.
 */
final public class UserPerfilM implements Serializable {

    //region PRIVATE FIELDS
    @SerializedName("id")
    private String id;

    @SerializedName("pay_method")
    private PayMethod payMethod;

    /**
     * The JSON key billing_info holds a PerfilPagoM, the same type that UserStartCharge and
     * UserStartFueling use for their billing info.
     */
    @SerializedName("billing_info")
    private PerfilPagoM perfilPagoM;


    public PayMethod getPayMethod() {
        return payMethod;
    }

    public PerfilPagoM getPerfilPagoM() {
        return perfilPagoM;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayMethod(PayMethod payMethod) {
        this.payMethod = payMethod;
    }

    public void setPerfilPagoM(PerfilPagoM perfilPagoM) {
        this.perfilPagoM = perfilPagoM;
    }



    //endregion
}
