package dravania.collaborators

/**
 * Emitted after the list was asked again from its first page (new tags or the filter cleared).
 */
object CollaboratorsUpdate : GowCLubDetailEvent()
