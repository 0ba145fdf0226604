package app.loyalty

import android.util.Log
import app.backpress.BackPressCallback
import com.welnevo.xmartplace.domain_data.LiveDataEvent
import app.error.ApiError
import app.error.HttpError
import validation.Validators

class LoyaltyActions {
    /**
     * Shared handlers for the loyalty sign-up flow.
     */
    companion object {
        
        /**
         * Registra un mensaje de depuración indicando que el botón de "atrás" está bloqueado
         * en el flujo de registro de loyalty.
         */
        val backPressedHandler: BackPressCallback.() -> Unit = {
            Log.d("BackPressed", "Botón atrás bloqueado, se obliga a seguir el flujo para ser loyalty")
        }

        /**
         * Transforma un evento con un `ApiError` en un `LiveDataEvent<ErrorType>`: `CRM_ERROR` para
         * los códigos de error del CRM y `GENERIC` para el resto.
         */
        val errorMapper: (
            LiveDataEvent<ApiError>
        ) -> LiveDataEvent<ErrorType> = { event ->
            val error = event.peekContent()
            val errorCode = when (error) {
                is HttpError -> Validators.parseErrorResponse(error.body).code
                else -> null
            }
            LiveDataEvent(
                when (errorCode) {
                    "USER-40007-XMART",
                    "USER-50005-XMART",
                    "USER-40005-XMART",
                    "USER-40006-XMART" -> ErrorType.CRM_ERROR
                    else -> ErrorType.GENERIC
                }
            )
        }

        /**
         * Indica si algún elemento no nulo de la lista está en blanco.
         */
        val emptyListCheck: (
            List<String?>
        ) -> Boolean = { list -> list.any { it != null && it.isBlank() } }
    }
}
