/*
 * A custom card view that inflates its card layout into itself as it is built. bind() first copies
 * the bound child views into public lateinit fields. It then picks the card background from the
 * data's bin, or uses a border colour when there is no data. In add mode it also shows the add
 * views and wires the card tap to listener.
 */
package app.alliance.card

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.setProviderIcon
import app.dialog.showView
import app.ui.binding.VipDistrictCardBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.AllianceData
import androidx.core.content.ContextCompat

class AllianceCardView(
	context: Context,
	val listener: () -> Unit
) : ConstraintLayout(context, null, 0) {

	/**
	 * A delegate inflates the binding with this view as parent, and binding below reads it.
	 */
	private val _binding by context.inflate(VipDistrictCardBinding::inflate, this)

	fun bind(context: Context?, data: AllianceData?, isAddCard: Boolean) {
		// Reading these lateinit fields before the first bind() throws
		// UninitializedPropertyAccessException.
		binding.tvPanNumber.also { tvPan = it }
		binding.tvTitle.also { tvTitle = it }
		binding.ivCard.also { ivCard = it }
		binding.ivTarjeta.also { ivFondoCard = it }
		binding.rlInfo.also { rlInfo = it }
		binding.ivAdd.also { ivAdd = it }
		if (data != null) {
			val bin = data.bin
			if (bin != null) {
				ivFondoCard.setProviderIcon(bin.toInt())
			} else {
				// A null bin falls back to a fixed provider code.
				ivFondoCard.setProviderIcon(1111)
			}

		} else if (context != null) {
			// If both data and context are null, the background is left untouched.
			ivFondoCard.setBackgroundColor(ContextCompat.getColor(context, R.color.cardBorder))
		}

		// The add views are shown and the tap listener is set only here.
		if (isAddCard) {
			binding.ivAdd.showView()
			binding.widgetAddCollabCard.showView()
			binding.ivTarjeta.setOnClickListener { listener() }
		}
	}

	private val binding: VipDistrictCardBinding get() = _binding
	lateinit var tvPan: TextView
	lateinit var tvTitle: TextView
	lateinit var ivCard: ImageView
	lateinit var ivFondoCard: ImageView
	lateinit var ivAdd: ImageView
	lateinit var rlInfo: RelativeLayout
}
