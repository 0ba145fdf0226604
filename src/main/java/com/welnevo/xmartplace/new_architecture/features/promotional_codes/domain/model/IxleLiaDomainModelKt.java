/*
 * Empty final class; it adds no state and no behaviour.
 */
package com.welnevo.xmartplace.new_architecture.features.promotional_codes.domain.model;

public final class IxleLiaDomainModelKt {
}
