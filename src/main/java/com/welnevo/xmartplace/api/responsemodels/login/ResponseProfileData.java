/*
 * Gson model for the "data" object of the profile reply. It maps six JSON keys to private fields,
 * and callers read them through plain getters that add no checks or defaults.
 */
package com.welnevo.xmartplace.api.responsemodels.login;

import com.welnevo.xmartplace.api.models.user.Update;
import com.welnevo.xmartplace.api.models.user.UserM;
import com.welnevo.xmartplace.api.responsemodels.terminos.ResponseTermsV2;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ResponseProfileData implements Serializable {

    /**
     * Primitive booleans stay false when the key is absent, so a missing flag reads the same as an
     * explicit false.
     */
    @SerializedName(value = "accepted_terms")
    private boolean acceptedTerms;

    @SerializedName(value = "country")
    @NotNull
    private String country;

    @SerializedName(value = "propose_update")
    private boolean proposeUpdate;

    @SerializedName(value = "propose_update_content")
    private Update proposeUpdateContent;

    @SerializedName(value = "terms")
    @NotNull
    private List<ResponseTermsV2> terms;

    @SerializedName(value = "user")
    @NotNull
    private UserM user;

    public final boolean getAcceptedTerms() {
        return this.acceptedTerms;
    }

    public final String getCountry() {
        return this.country;
    }

    public final boolean getProposeUpdate() {
        return this.proposeUpdate;
    }

    public final Update getProposeUpdateContent() {
        return this.proposeUpdateContent;
    }

    public final List getTerms() {
        return this.terms;
    }

    public final UserM getUser() {
        return this.user;
    }
}
