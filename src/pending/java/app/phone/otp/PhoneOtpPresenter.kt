package app.phone.otp

import app.base.BasePresenter
import payment.PaymentView
import app.profile.ProfileView
import com.welnevo.xmartplace.ui.screen.eliminarmotivo.EliminarMotivoFragment
import com.welnevo.xmartplace.ui.screen.registroOTPEmail.RegistroOtpEmailFragment
import com.welnevo.xmartplace.ui.screen.smsotp.SmsOtpFragment

class PhoneOtpPresenter : BasePresenter {

    constructor(fragment : EliminarMotivoFragment) : super(fragment, 10)
    constructor(view: ProfileView) : super(view, 10)
    constructor(fragment : RegistroOtpEmailFragment) : super(fragment, 10)
    constructor(fragment : SmsOtpFragment) : super(fragment, 10)
    constructor(view: PaymentView) : super(view, 10)
}
