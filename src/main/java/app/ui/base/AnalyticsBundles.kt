/*
 * Builds the parameter Bundles for analytics. Each bundle starts from the user fields of the
 * session user, and the event and screen bundles then add their model fields under fixed keys.
 * Values are copied as given; the callers in AnalyticsBaseFragment normalize them first.
 */
package app.ui.base

import android.os.Bundle
import writer.AppPreferences
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import java.io.Serializable

class AnalyticsBundles: Serializable {
    /**
     * Chooses userType as follows. With no session user, it is "anonimo" and no "userId" is set. A
     * guest (isInvitado) is "anonimo" even if hasLoyalty is true. Any other user is "loyalty" with
     * hasLoyalty and "registrado" without it. For example, a non-guest with loyalty gives
     * "loyalty".
     */
    fun createUserBundle(): Bundle {
        val bundle = Bundle()
        val user = AppPreferences.session.user
        if (user != null) {
            bundle.putString("userId", user.id)
            if (user.isInvitado) {
                bundle.putString("userType", "anonimo")
            } else {
                if (user.hasLoyalty) {
                    bundle.putString("userType", "loyalty")
                } else {
                    bundle.putString("userType", "registrado")
                }
            }
        } else {
            bundle.putString("userType", "anonimo")
        }
        return bundle
    }

    /**
     * Adds four keys on top of the user fields. content_type and item_id use snake_case, unlike
     * the camelCase screen keys.
     */
    fun createEventBundle(eventModel: EventModel): Bundle {
        val bundle = createUserBundle()
        bundle.putString("event", eventModel.event)
        bundle.putString("content_type", eventModel.contentType)
        bundle.putString("item_id", eventModel.itemId)
        bundle.putString("estacion", eventModel.estacion)
        return bundle
    }

    /**
     * Adds every screen field, including pageLevel4 and pageLevel5, which the default parameters
     * in trackEvent leave out.
     */
    fun createScreenBundle(screenModel: ScreenModel): Bundle {
        val bundle = createUserBundle()
        bundle.putString("userLogin", screenModel.userLogin)
        bundle.putString("pageName", screenModel.pageName)
        bundle.putString("pageType", screenModel.pageType)
        bundle.putString("pageHierarchy", screenModel.pageHierarchy)
        bundle.putString("pageLevel1", screenModel.pageLevel1)
        bundle.putString("pageLevel2", screenModel.pageLevel2)
        bundle.putString("pageLevel3", screenModel.pageLevel3)
        bundle.putString("pageLevel4", screenModel.pageLevel4)
        bundle.putString("pageLevel5", screenModel.pageLevel5)
        bundle.putString("estacion", screenModel.estacion)
        bundle.putString("registeredGOW", screenModel.registeredGOW)
        bundle.putString("errorCode", screenModel.errorCode)
        bundle.putString("errorDescription", screenModel.errorDescription)
        return bundle
    }
}
