package com.welnevo.xmartplace.ui.screen.mgm;

/**
 * Marker entry point of PromotionalCheckCodeFragment: its Hilt base casts the fragment component to
 * it. The component implements it through IxleLiaDirections.
 */
public interface PromotionalCheckCodeEntryPoint {
}
