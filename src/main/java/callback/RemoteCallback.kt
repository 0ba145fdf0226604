package callback

import app.ui.base.LoadingView
import com.welnevo.xmartplace.api.models.configpista.ConfigPistaM

/**
 * The view RemotePresenter.loadConfigPista answers to: the station's track configuration (its
 * favourite flag among others) once loaded, with the loading and error display of LoadingView.
 */
interface RemoteCallback : LoadingView {
    fun showConfigPista(configPistaM: ConfigPistaM?)
}
