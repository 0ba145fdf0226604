/*
 * Declares the injection call that HiltPromotionalCodeListFragment.inject makes on its cast
 * component.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

public interface PromotionalCodeListFragment_GeneratedInjector {
    void injectPromotionalCodeListFragment(PromotionalCodeListFragment promotionalCodeListFragment);
}
