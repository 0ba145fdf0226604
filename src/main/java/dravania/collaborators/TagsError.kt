/*
 * Error event from showTagsError and from CollaboratorsCollector's Failure branch.
 */
package dravania.collaborators

import errors.AppError

data class TagsError(val error: AppError) : GowCLubDetailEvent()
