package app.codes

import app.base.BasePresenter
import com.welnevo.xmartplace.api.services.MGMService

// Every kind is built the same way; the value only tells the callers apart.
class MgmServiceHolder(mgmService: MGMService, kind: Int) : BasePresenter(5) {
    /**
     * Exposes the injected service unchanged, and callers reach requests through it.
     */
    val service: MGMService = mgmService
}
