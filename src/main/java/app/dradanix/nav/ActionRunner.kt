/*
 * Runs one of several deferred UI or data actions, chosen by an integer code, against a target
 * object whose type depends on that code. Each branch casts the target, so the code and the target
 * passed to the constructor must match. Most branches drive a fragment: opening ratings, logging
 * analytics and navigating, validating and submitting a billing-data form, or confirming a
 * deletion reason. Other branches serialize cashier payment params into preferences, run a loyalty
 * billing action synchronously, or pick the first active station from a list. Those return an
 * ApiResult, while the fragment branches return Unit.
 */
package app.dradanix.nav

import com.welnevo.xmartplace.ui.screen.dradanix.DradaNixFragment
import android.view.animation.AnimationUtils
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationPoint
import com.welnevo.xmartplace.ui.screen.eliminarmotivo.EliminarMotivoFragment
import com.welnevo.xmartplace.ui.screen.mgm.MgmReminderDialogFragment
import com.welnevo.xmartplace.ui.screen.mgm.ActionIxleLiaToCheckCode
import com.welnevo.xmartplace.ui.screen.mgm.IxleLiaFragment
import com.welnevo.xmartplace.api.models.analytic.EventModel
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda
import billing.PerfilPagoCallback
import connection.RequestCallback
import app.dialog.applyErrorTint
import app.dialog.clearError
import app.dialog.hideKeyboard
import app.dialog.removeSpaces
import app.forms.NifValidator
import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import validation.Validators
import app.ui.base.LoadingView
import app.station.ui.DialogDismissListener
import app.saving.ClickAction
import app.dialog2.MessageDialogFragment2
import app.trampoline.ApiResult.Success as ResultSuccess
import app.trampoline.ApiResult
import coroutines.CoroutineLauncher
import kotlin.coroutines.EmptyCoroutineContext
import promo.BillingDataAction
import app.promo.flow.LoyaltyCardUseCase
import adapters.CashierPaymentParamsAdapter
import app.cashier.PellaRiaParams
import com.google.gson.stream.JsonWriter
import java.io.StringWriter
import writer.AppPreferences
import app.collaborator.CollaboratorAdapter

/**
 * Keeps a target and an action code until invoke is called. Because it is a no-argument function,
 * it can be passed to any API that accepts a Kotlin Function0.
 */
class ActionRunner(val target: Any, val action: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Runs the branch for the action code. Any code without a branch, such as 1, falls to the last
     * case, so the target must then be a list of StationPoint. That case wraps the first point
     * whose isActive is true in Success, or null when none is active or the list is empty.
     */
    override fun invoke(): Any? {
        return when (action) {
             0 -> { (target as DradaNixFragment).openRating()
                return Unit }
              // Writes the params as JSON into an in-memory buffer. The writer is closed before
              // the buffer is read so the output is complete, and the text is stored under the
              // cashier_payment_params preference key.
              5 -> { val buf = StringWriter()
                val out = JsonWriter(buf)
                CashierPaymentParamsAdapter().write(out, target as PellaRiaParams)
                out.close()
                AppPreferences.putString("cashier_payment_params", buf.toString())
                return ResultSuccess(Unit) }
              // The invite handler runs before the dialog is dismissed.
              8 -> { (target as MgmReminderDialogFragment).apply {
                onInviteFriends()
                dismiss()
            }
                return Unit }
              10 -> { val frag = target as IxleLiaFragment
                // The event tag joins two string resources with an underscore, and the event is
                // logged before navigating to the check-code destination.
                val tag = "${frag.getString(2132019502)}_${frag.getString(2132019491)}"
                frag.setupEventAnalytics(EventModel("navigation", "clic boton", tag), frag.getScreenModel())

                val d2 = NavHostFragment.findNavController(frag)
                val nav = ActionIxleLiaToCheckCode()
                d2.navigate(nav)
                return Unit }
              // Validates every billing field in one pass, setting an error on each failing input
              // instead of stopping at the first, so all problems show together. valid ends false
              // if any check fails.
              13 -> { val dialog = target as DatosFacturaFragment
                var valid = true

                val nombre = dialog.binding!!.nameEdit.text.toString()
                // Spaces are removed and letters uppercased before the tax ID is checked, so
                // "12345678 z" is validated as "12345678Z".
                val cif   = removeSpaces(dialog.binding!!.nifEdit.text.toString()).uppercase()
                val dir   = dialog.binding!!.addressEdit.text.toString()
                val pc    = dialog.binding!!.codeEdit.text.toString()
                val city  = dialog.binding!!.cityEdit.text.toString()

                val countryName = dialog.binding!!.countryPicker.selectedCountryName
                val countryCode = dialog.binding!!.countryPicker.selectedCountryNameCode

                if (nombre.isEmpty()) {
                    dialog.binding!!.tilName.error = dialog.getString(R.string.field_required)
                    applyErrorTint(dialog.binding!!.tilName)
                    valid = false
                }
                // Runs even when the name is empty, so its format message can replace the
                // required-field message set just above.
                if (!Validators.isValidName(nombre, false)) {
                    dialog.binding!!.tilName.error = dialog.getString(R.string.label_name_formato_incorrecto)
                    applyErrorTint(dialog.binding!!.tilName)
                    valid = false
                }
                if (cif.isEmpty()) {
                    dialog.binding!!.tilNifCif.error = dialog.getString(R.string.field_required)
                    applyErrorTint(dialog.binding!!.tilNifCif)
                    valid = false
                }

                // Portuguese IDs (country code PT) go through the check-digit validator, and all
                // others through NifValidator. A passing ID clears any earlier error. With no
                // country code, the block is skipped and the form is invalid without any field
                // error being shown.
                countryCode?.let {
                    if (countryCode?.equals("PT") == true) {
                        if (Validators.isValidCheckDigit(cif)) {
                            dialog.binding!!.tilNifCif.error = ""
                            clearError(dialog.binding!!.tilNifCif)
                        } else {
                            dialog.binding!!.tilNifCif.error = dialog.getString(R.string.invalid_nif_pt)
                            applyErrorTint(dialog.binding!!.tilNifCif)
                            valid = false
                        }
                    } else if (NifValidator.isValid(cif)) {
                        dialog.binding!!.tilNifCif.error = ""
                        clearError(dialog.binding!!.tilNifCif)
                    } else {
                        dialog.binding!!.tilNifCif.error = dialog.getString(R.string.invalid_nif)
                        applyErrorTint(dialog.binding!!.tilNifCif)
                        valid = false
                    }
                }?: kotlin.run { valid = false }

                if (dir.isEmpty()) {
                    dialog.binding!!.tilDireccion.error = dialog.getString(R.string.field_required)
                    applyErrorTint(dialog.binding!!.tilDireccion)
                    valid = false
                }
                if (pc.isEmpty()) {
                    dialog.binding!!.tilCodigo.error = dialog.getString(R.string.field_required)
                    applyErrorTint(dialog.binding!!.tilCodigo)
                    valid = false
                }
                if (city.isEmpty()) {
                    dialog.binding!!.tilCiudad.error = dialog.getString(R.string.field_required)
                    applyErrorTint(dialog.binding!!.tilCiudad)
                    valid = false
                }

                // The keyboard is hidden whether or not validation passed.
                hideKeyboard(dialog.binding!!.btnConfirm)

                if (valid) {
                    // Reuses the fragment's existing profile when there is one, so an edit updates
                    // that same object. Otherwise a new one is created and filled from the form.
                    if (dialog.perfilPago == null) dialog.perfilPago = PerfilPagoM()
                    dialog.perfilPago?.name = nombre
                    dialog.perfilPago?.cifnif = cif.uppercase()
                    dialog.perfilPago?.address = dir
                    dialog.perfilPago?.postalCode = pc
                    dialog.perfilPago?.city = city

                    dialog.perfilPago?.country = countryName
                    dialog.perfilPago?.countryCode = countryCode

                    val profile = dialog.perfilPago
                    val presenter = dialog.presenter
                    val user = dialog.user

                    // An id of 0 is treated as a profile not yet stored, so it is added. Any other
                    // id updates that record. Both paths show loading and hand the result to a
                    // callback built on the presenter.
                    if (profile?.id == 0) {
                        // Without a user id, nothing is sent and no loading is shown, although the
                        // profile object was already filled in.
                        val userId = user.id ?: return Unit
                        (presenter.view as LoadingView?)?.showLoading()
                        presenter.service.addPerfilPago(
                            null, userId, nombre, cif, dir, pc, city,
                            countryName, countryCode, true, PerfilPagoCallback(presenter, 0)
                        )
                    } else {
                        val userId = user.id ?: return Unit
                        val pid = profile!!.id
                        (presenter.view as LoadingView?)?.showLoading()
                        presenter.service.updatePerfilPago(
                            userId, null, pid, nombre, cif, dir, pc,
                            city, countryName, countryCode, true, RequestCallback(presenter, 29)
                        )
                    }
                }
                return Unit }
              // checkedRadioButtonId is -1 when no option is checked, which falls to the
              // empty-string case.
              26 -> { val frag = target as EliminarMotivoFragment
                val selectedId = frag.binding!!.rgEliminar.checkedRadioButtonId

                // Each option reads its own text, so the chosen label is submitted.
                val mensaje = when (selectedId) {
                    R.id.option_one   -> frag.binding!!.optionOne.text.toString()
                    R.id.option_two   -> frag.binding!!.optionTwo.text.toString()
                    R.id.option_three -> frag.binding!!.optionThree.text.toString()
                    R.id.option_four  -> frag.binding!!.optionFour.text.toString()
                    // The last three options are found by the checked id inside the radio group.
                    R.id.option_five, R.id.option_six, R.id.option_seven -> frag.binding!!.rgEliminar.requireViewById<android.widget.RadioButton>(selectedId).text.toString()
                    else              -> ""
                }

                // An empty reason shakes the options to prompt a choice instead of submitting.
                if (mensaje.isEmpty()) {
                    val shakeAnim = AnimationUtils.loadAnimation(frag.binding!!.rgEliminar.context, R.anim.shake_delete_reasons)
                    frag.binding!!.rgEliminar.startAnimation(shakeAnim)
                } else {
                    val messageDialog = MessageDialogFragment2().apply {
                        title = frag.getString(R.string.seguridad_btn_eliminar)
                        titleCentered = true
                        setDescription(frag.getString(R.string.delete_reason_confirm_description))
                        setPrimaryText(frag.getString(R.string.label_delete))
                        // The chosen text goes to the delete action. Cancelling only dismisses the
                        // dialog, which is shown in the parent fragment manager under the
                        // "dialogdel" tag.
                        primaryListener = ClickAction(this, frag, mensaje, 4)
                        setSecondaryText(frag.getString(R.string.btn_cancel))
                        secondaryListener = DialogDismissListener(this, 4)
                    }
                    messageDialog.show(frag.parentFragmentManager, "dialogdel")
                }
                return Unit }
              // Forwards the clean click to the adapter and returns Unit.
              20 -> { (target as CollaboratorAdapter).onCleanClicked()
                return Unit }
              // Blocks the calling thread until the billing-data action on the loyalty use case
              // finishes, then returns its result cast to ApiResult.
              15 -> { val usecase = target as LoyaltyCardUseCase
                CoroutineLauncher.launchBlocking(EmptyCoroutineContext, BillingDataAction(usecase, null)) as ApiResult<*> }
              else -> ResultSuccess((target as List<*>).firstOrNull { (it as StationPoint).isActive })
        }
    }
}
