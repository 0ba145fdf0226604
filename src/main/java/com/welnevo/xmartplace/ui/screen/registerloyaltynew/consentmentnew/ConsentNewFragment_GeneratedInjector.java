/*
 * Declares the single method that receives a ConsentNewFragment instance for injection.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.consentmentnew;

public interface ConsentNewFragment_GeneratedInjector {
  void injectConsentNewFragment(ConsentNewFragment consentNewFragment);
}
