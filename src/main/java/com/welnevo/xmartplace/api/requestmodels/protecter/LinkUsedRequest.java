/*
 * Pairs a PromoterM, under "promoter", with a UserIdM, under "user". Each private field has a
 * plain getter and setter, and the setters can be called in any order.
 */
package com.welnevo.xmartplace.api.requestmodels.protecter;

import com.welnevo.xmartplace.api.models.promoter.PromoterM;
import com.welnevo.xmartplace.api.models.user.UserIdM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LinkUsedRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("promoter")
    private PromoterM promoter;

    /**
     * If this stays null, Gson's default settings leave the "user" key out of the body.
     */
    @SerializedName("user")
    private UserIdM user;

    public final PromoterM getPromoter() {
        return this.promoter;
    }

    public final UserIdM getUser() {
        return this.user;
    }

    public final void setPromoter(PromoterM promoter) {
        this.promoter = promoter;
    }

    public final void setUser(UserIdM user) {
        this.user = user;
    }
}
