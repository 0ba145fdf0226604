package collabdetail

import androidx.fragment.app.Fragment

/**
 * The partner offer detail's second tab, the partner itself (CollaboratorTabListener, the
 * detail's state body): it is handed the partner's id under [argumentKey]; no file tells more of it.
 */
class CollaboratorCommercialFragment : Fragment() {
    val argumentKey = "partner_id"
}
