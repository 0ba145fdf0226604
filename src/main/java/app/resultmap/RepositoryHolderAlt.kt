/*
 * Same shape as RepositoryHolder: one read-only, star-projected GetMilestonesUseCase.
 */
package app.resultmap

import text.field.GetMilestonesUseCase

class RepositoryHolderAlt(
    val repository: GetMilestonesUseCase<*>
)
