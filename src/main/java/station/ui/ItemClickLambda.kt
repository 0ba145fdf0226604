package station.ui

import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class ItemClickLambda(
    val onClickConfirm: (InfiniteComponentDataItem) -> Unit,
    val item: InfiniteComponentDataItem,
    private val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Every value of kind calls onClickConfirm with the same item, so kind does not change
        // behaviour.
        when (this.kind) {
            0 -> run {
                onClickConfirm(item)
                Unit
            }
            1 -> run {
                onClickConfirm(item)
                Unit
            }
            else -> run {
                onClickConfirm(item)
                Unit
            }
        }
    }
}
