package app.settings.params

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import lazylayout.ListScope

/**
 * LazyColumn content that adds a single item.
 */
class LazyColumnContentLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ListScope
        // Fails fast with a null-parameter error if the lambda receives no list scope.
        Intrinsics.checkNotNullParameter(scope, "\$this\$LazyColumn")
        ListScope.item(scope, 6, LazyColumnSingletons.itemContent)
        return Unit
    }

    /**
     * Stateless, so a single shared instance serves every LazyColumn.
     */
    companion object {
        @JvmField
        val INSTANCE = LazyColumnContentLambda(1)
    }
}
