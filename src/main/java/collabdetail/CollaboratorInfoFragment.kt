package collabdetail

import androidx.fragment.app.Fragment

/**
 * The partner offer detail's first tab (CollaboratorTabListener, the detail's state body): it is
 * handed the offer's id under [argumentKey]; no file tells more of it.
 */
class CollaboratorInfoFragment : Fragment() {
    val argumentKey = "collaborator_id"
}
