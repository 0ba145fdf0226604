/*
 * Empty final class with no declared fields or methods at all.
 */
package com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.model;

public final class IxleLiaDataModelKt {
}
