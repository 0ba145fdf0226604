package perfilpago

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM

/**
 * The billing data screen's profile: the one its caller hands in under "perfil" (null for a user
 * with none yet). It is handed out once; after onPerfilPagoRead the screen's own copy is the one
 * that is edited.
 */
class PerfilPagoViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    private val perfilPago: PerfilPagoM? = savedStateHandle.get<PerfilPagoM>("perfil")

    fun getPerfilPago(): PerfilPagoM? = perfilPago

    fun onPerfilPagoRead() {
        savedStateHandle.remove<PerfilPagoM>("perfil")
    }
}
