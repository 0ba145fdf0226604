/*
 * Request body carrying the e-consent terms as a LangM value under the econsent key.
 */
package com.welnevo.xmartplace.api.requestmodels.term;

import com.welnevo.xmartplace.api.models.user.LangM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class TermRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("econsent")
    @NotNull
    private LangM econsent;
}
