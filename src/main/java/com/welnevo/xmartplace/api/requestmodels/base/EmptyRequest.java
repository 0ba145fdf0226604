/*
 * Payload with no fields, so Gson serializes it as an empty JSON object.
 */
package com.welnevo.xmartplace.api.requestmodels.base;

import java.io.Serializable;

public final class EmptyRequest implements Serializable {


    public EmptyRequest() {
    }
}
