/*
 * The injection entry point that InformationErrorFragmentBase.inject calls, through a cast of the
 * generated component, to fill the fragment's dependencies.
 */
package com.welnevo.xmartplace.ui.screen.informacion;

public interface InformationErrorFragment_GeneratedInjector {
    void injectInformationErrorFragment(InformationErrorFragment informationErrorFragment);
}
