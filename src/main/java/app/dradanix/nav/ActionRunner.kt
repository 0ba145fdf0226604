package app.dradanix.nav

import android.view.animation.AnimationUtils
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationPoint
import com.welnevo.xmartplace.ui.screen.eliminarmotivo.EliminarMotivoFragment
import com.welnevo.xmartplace.ui.screen.mgm.MgmReminderDialogFragment
import kotlin.jvm.internal.Lambda
import app.station.ui.DialogDismissListener
import app.saving.ClickAction
import app.dialog2.MessageDialogFragment2
import app.trampoline.ApiResult.Success as ResultSuccess

/**
 * Runs one of many unrelated actions chosen by the action code, casting target to the type that
 * branch expects. A wrong pairing of target and code fails with ClassCastException at invoke time,
 * not at construction.
 */
class ActionRunner(val target: Any, val action: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (action) {
              8 -> { (target as MgmReminderDialogFragment).apply {
                // Invites before dismissing, so the callback runs while the dialog is still
                // attached.
                onInviteFriends()
                dismiss()
            }
                return Unit }
              26 -> { val frag = target as EliminarMotivoFragment
                val selectedId = frag.binding!!.rgEliminar.checkedRadioButtonId

                // Options five to seven read optionFour's text, so they submit that label rather
                // than their own.
                val mensaje = when (selectedId) {
                    R.id.option_one   -> frag.binding!!.optionOne.text.toString()
                    R.id.option_two   -> frag.binding!!.optionTwo.text.toString()
                    R.id.option_three -> frag.binding!!.optionThree.text.toString()
                    R.id.option_four  -> frag.binding!!.optionFour.text.toString()
                    R.id.option_five  -> frag.binding!!.optionFour.text.toString()
                    R.id.option_six   -> frag.binding!!.optionFour.text.toString()
                    R.id.option_seven -> frag.binding!!.optionFour.text.toString()
                    else              -> ""
                }

                // An empty message means no option was chosen; the group shakes instead of opening
                // the confirm dialog.
                if (mensaje.isEmpty()) {
                    val shakeAnim = AnimationUtils.loadAnimation(frag.binding!!.rgEliminar.context, R.anim.shake_delete_reasons)
                    frag.binding!!.rgEliminar.startAnimation(shakeAnim)
                } else {
                    val messageDialog = MessageDialogFragment2().apply {
                        title = frag.getString(R.string.seguridad_btn_eliminar)
                        titleCentered = true
                        setDescription(frag.getString(2132017589))
                        setPrimaryText(frag.getString(R.string.label_delete))
                        primaryListener = ClickAction(this, frag, mensaje, 4)
                        setSecondaryText(frag.getString(R.string.btn_cancel))
                        secondaryListener = DialogDismissListener(this, 4)
                    }
                    // The dialog is shown on the parent manager with tag "dialogdel", so a lookup
                    // by that tag finds it.
                    messageDialog.show(frag.parentFragmentManager, "dialogdel")
                }
                return Unit }
              else -> ResultSuccess((target as List<*>).firstOrNull { (it as StationPoint).isActive })
        }
    }
}
