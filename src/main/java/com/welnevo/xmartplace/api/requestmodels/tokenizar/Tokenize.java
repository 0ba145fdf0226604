/*
 * Wrapper around a single Info object; with no SerializedName, Gson's default naming writes it
 * under info.
 */
package com.welnevo.xmartplace.api.requestmodels.tokenizar;

import java.io.Serializable;

public final class Tokenize implements Serializable {
    public static final int $stable = 8;
    private Info info;

    public final Info getInfo() {
        return this.info;
    }

    public final void setInfo(Info info) {
        this.info = info;
    }
}
