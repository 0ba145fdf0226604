/*
 * Wraps an Mbway object; with no SerializedName the JSON key is "mbway".
 */
package com.welnevo.xmartplace.api.requestmodels.cards.mbway;

import java.io.Serializable;

public final class User implements Serializable {

    public Mbway mbway;

}
