/*
 * Event carrying the list items CollaboratorsCollector has just stored after a successful load.
 */
package dravania.collaborators

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollaboratorListItem

data class OnGetCollaborators(val collaborators: List<CollaboratorListItem>) : GowCLubDetailEvent()
