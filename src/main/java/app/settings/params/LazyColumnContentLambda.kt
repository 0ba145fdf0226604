package app.settings.params

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.internal.Lambda

/**
 * LazyColumn content that adds a single item: the milestones list's loading row.
 */
class LazyColumnContentLambda(arity: Int) : Lambda<Unit>(arity), Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        val scope = p1
        scope.item { SettingsParams.firstLambda() }
    }

    /**
     * Stateless, so a single shared instance serves every LazyColumn.
     */
    companion object {
        @JvmField
        val INSTANCE = LazyColumnContentLambda(1)
    }
}
