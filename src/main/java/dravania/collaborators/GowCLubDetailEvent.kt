package dravania.collaborators

/**
 * One-off events of the club partners (collaborators) screen.
 */
sealed class GowCLubDetailEvent
