/*
 * Lists PayMethod entries in a RecyclerView through PayMethodViewHolder and passes each row's
 * menu, favorite and enable-card clicks to callbacks the owner assigns.
 */
package app.nav.mbway

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards.PaymentCardItemBinding
import app.dialog.layoutInflater
import com.welnevo.xmartplace.api.models.user.PayMethod
import kotlin.properties.Delegates

class PayMethodAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged.
     */
    internal var mbway: List<PayMethod> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    var onOptionsMenuClicked: (PayMethod) -> Unit = {}
    var onFavoriteClicked: (PayMethod) -> Unit = {}
    var onEnableCardClicked: () -> Unit = {}

    override fun getItemCount(): Int = mbway.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates PayMethodViewHolder, so this cast holds.
        val viewHolder = holder as PayMethodViewHolder
        val payMethod = mbway[position]

        viewHolder.bind(
            payMethod,
            onEnableCardClicked,
            onOptionsMenuClicked,
            { onFavoriteClicked(mbway[position]) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = PaymentCardItemBinding.inflate(
            parent.context.layoutInflater, parent, false
        )

        return PayMethodViewHolder(binding)
    }
}
