/*
 * Request body holding a TokenizeInfoM under info; the class has no setters, so callers assign the
 * public field directly.
 */
package com.welnevo.xmartplace.api.requestmodels.tokenizar;

import com.welnevo.xmartplace.api.models.tokenizar.TokenizeInfoM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TokenizarInfoRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("info")
    public TokenizeInfoM info;
}
