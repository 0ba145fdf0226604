/*
 * Adds no members; it only extends PromotionalCheckCodeEntryPoint.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

public interface IxleLiaDirections extends PromotionalCheckCodeEntryPoint {
}
