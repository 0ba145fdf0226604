/*
 * Marker interface with no methods, so it declares no behavior of its own.
 */
package com.welnevo.xmartplace.api.models.user;

public interface CardMethodPayment {
}
