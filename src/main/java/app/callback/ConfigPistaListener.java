/*
 * Extends LoadingView with one callback that delivers a ConfigPistaM object.
 */
package app.callback;

import app.ui.base.LoadingView;

import com.welnevo.xmartplace.api.models.configpista.ConfigPistaM;

public interface ConfigPistaListener extends LoadingView {

    void onConfigPistaReceived(ConfigPistaM configPista);

}
