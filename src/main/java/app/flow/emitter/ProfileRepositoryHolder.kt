package app.flow.emitter

import app.http.PromptInfoBuilder

/**
 * Holds one repository; every constructor path ends with the same stored instance.
 */
class ProfileRepositoryHolder {
    internal val repository: PromptInfoBuilder

    // variant only tells the callers apart; the stored repository is the same either way
    internal constructor(repository: PromptInfoBuilder, variant: Int) {
        this.repository = repository
    }
}
