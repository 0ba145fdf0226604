/*
 * Shows a list in which date headers and consumption movement rows are mixed. getItemViewType maps
 * each item's class to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills movement rows from their recharge type and status. Each movement row gets
 * a fresh ConsumptionClickListener that reads the row's text and pending flag when tapped, then
 * calls this adapter's analyticsEvent and listener callbacks.
 */
package app.consumo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.options.ObservedPropertyDelegate
import app.dialog.makeInvisible
import app.dialog.showView
import app.state.DialogFieldBinding
import app.state.DialogTermsBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.transaction.CardTransactionM
import kotlin.jvm.internal.Ref

class ConsumptionMovementAdapter : RecyclerView.Adapter<BaseViewHolder>() {

	/**
	 * Assigning a new list redraws the whole list.
	 */
	var items by ObservedPropertyDelegate(2, emptyList<ConsumoItemBase>(), this)

	/**
	 * Receives the card transaction of a tapped movement row; the default does nothing, so rows
	 * can be tapped before a handler is assigned.
	 */
	var listener: (CardTransactionM) -> Unit = NoOpTransactionAction
	/**
	 * Receives the row's title or description text and its recharge type on each tap; it is also a
	 * no-op by default.
	 */
	var analyticsEvent: ( String, Int) -> Unit = NoOpStringIntAction

	override fun getItemCount(): Int = items.size
	/**
	 * Another ConsumoItemBase subtype throws here. The numbers must
	 * match onCreateViewHolder: 0 is a header, 1 is data.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is ConsumptionMovementHeader -> 0
			is ConsumptionMovementData -> 1
			else -> throw RuntimeException()
		}
	}

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

		when (holder) {
			is FirstViewHolder -> {
				// A FirstViewHolder only comes from view type 1, so the item at this position is
				// always a ConsumptionMovementData.
				val item = items[position] as ConsumptionMovementData
				val listener = listener
				val analyticsEvent = analyticsEvent
				// The divider is shown only when the next item is also a movement. With items
				// [header, data, data, header, data], position 1 shows it, position 2 hides it
				// before the header, and position 4, the last, hides it.
				val isNotLastElement = position < items.size - 1
				val isNextElementData = isNotLastElement &&
					when (items[position + 1]) {
						is ConsumptionMovementData -> true
						else -> false
					}

				val binding = DialogTermsBinding.bind(holder.itemView)

				// A new flag is made on each bind, so a recycled row never keeps the pending state
				// of the item it showed before; the pending branches replace it before it is
				// handed to the click listener below.
				var pendingData = Ref.BooleanRef()


				binding.divider.apply {
						if (isNextElementData) showView() else makeInvisible()
				}

				// Types 1, 2 and 4 choose their texts by status, while 5 and 6 show the
				// subscription whatever the status. Any other type matches no branch, so title,
				// icon and description are left as they were.
				when (item.rechargeType) {
					4 -> {
						binding.apply {
							title.text = holder.itemView.context.getString(R.string.profile_refuel)
							// The title is set before this when so that status 14 can replace it
							// with the refunded text.
							when(item.status){
								7 -> {
									icon.setImageResource(R.drawable.ic_svg_icon_live_support)
									tvDescription.text = holder.itemView.context.getString(R.string.profile_payment_denied)
									tvDescription.showView()
									tvAmount.makeInvisible()
								}
								14 -> {
									icon.setImageResource(R.drawable.ic_svg_icon_live_support)
									title.text = title.context.getString(R.string.profile_refunded)
									tvDescription.text = item.chargeDetails
									tvDescription.showView()
									tvAmount.showView()
								}
								11 -> {
									icon.setImageResource(R.drawable.ic_svg_icon_live_support)
									tvDescription.text = item.chargeDetails
									tvDescription.showView()
									tvAmount.showView()
								}
								12 -> {
									icon.setImageResource(R.drawable.ic_svg_excessive_debt_icon)
									tvDescription.text = holder.itemView.context.getString(R.string.profile_payment_denied_automatic)
									tvDescription.showView()
									tvAmount.makeInvisible()
								}
								else -> {
									icon.setImageResource(R.drawable.ic_svg_excessive_debt_icon)
									tvDescription.text = holder.itemView.context.getString(R.string.profile_pending_payment)
									tvDescription.showView()
									tvAmount.makeInvisible()
								}
							}
						}

					}
					1 -> {
						binding.apply {

							title.text = holder.itemView.context.getString(R.string.profile_liquid)

							when(item.status){
								7 -> {
									icon.setImageResource(R.drawable.ic_profile_liquid)
									tvDescription.text = holder.itemView.context.getString(R.string.profile_payment_denied)
									tvDescription.showView()
									tvAmount.makeInvisible()
								}
								14 -> {
									title.text = title.context.getString(R.string.profile_refunded)
									icon.setImageResource(R.drawable.ic_profile_liquid)
									tvDescription.text = item.refuelDetails
									tvDescription.showView()
									tvAmount.showView()
								}
								11 -> {
									icon.setImageResource(R.drawable.ic_profile_liquid)
									tvDescription.text = item.refuelDetails
									tvDescription.showView()
									tvAmount.showView()
								}
								12 -> {
									icon.setImageResource(R.drawable.ic_svg_excessive_debt_icon)
									tvDescription.text = holder.itemView.context.getString(R.string.profile_payment_denied_automatic)
									tvDescription.showView()
									tvAmount.makeInvisible()
								}
								else -> {
									// Only the pending branches of types 1 and 2 set this flag,
									// which makes a tap report the description instead of the
									// title.
									pendingData = Ref.BooleanRef().apply { element = true }
									icon.setImageResource(R.drawable.ic_svg_excessive_debt_icon)
									tvDescription.text = holder.itemView.context.getString(R.string.profile_pending_payment)
									tvDescription.showView()
									tvAmount.makeInvisible()
								}
							}
						}
					}
					2 -> {
						binding.apply {
							title.text = holder.itemView.context.getString(R.string.profile_welnevo_card)
							when(item.status){
								7 -> {
									icon.setImageResource(R.drawable.ic_svg_credit_card)
									tvDescription.text = holder.itemView.context.getString(R.string.profile_payment_denied)
									tvDescription.showView()
									tvAmount.makeInvisible()
								}
								14 -> {
									title.text = title.context.getString(R.string.profile_refunded)
									icon.setImageResource(R.drawable.ic_svg_credit_card)
									tvDescription.text = item.chargeDetails
									tvDescription.showView()
									tvAmount.showView()
								}
								11 -> {
									icon.setImageResource(R.drawable.ic_svg_credit_card)
									tvDescription.text = item.chargeDetails
									tvDescription.showView()
									tvAmount.showView()
								}
								12 -> {
									icon.setImageResource(R.drawable.ic_svg_excessive_debt_icon)
									tvDescription.text = holder.itemView.context.getString(R.string.profile_payment_denied_automatic)
									tvDescription.showView()
									tvAmount.makeInvisible()
								}
								else -> {
									pendingData = Ref.BooleanRef().apply { element = true }
									icon.setImageResource(R.drawable.ic_svg_excessive_debt_icon)
									tvDescription.text = holder.itemView.context.getString(R.string.profile_pending_payment)
									tvDescription.showView()
									tvAmount.makeInvisible()
								}
							}
						}
					}

					5, 6 -> {
						binding.apply{
							title.text = title.context.getString(R.string.profile_subscription)
							icon.setImageResource(R.drawable.ic_subs)
							tvDescription.text = item.subscriptionName
							tvDescription.showView()
							tvAmount.showView()
						}
					}
				}

				// Runs for every type and status, even when tvAmount was hidden above. Status 14
				// adds a minus sign, so a totalOfPay of 12.50 shows as -12.50.
				binding.tvAmount.text = StringBuilder()
					.append(
						when (item.status) {
							14 -> "-"
							else -> ""
						}
					)
					.append(item.totalOfPay)
					.toString()

				// The listener gets the final pendingData reference, after any reassignment in the
				// branches above.
				val clickListener = ConsumptionClickListener(analyticsEvent,pendingData,binding,item,listener)
				binding.root.setOnClickListener(clickListener)

			}
			is SecondViewHolder -> {
				// A SecondViewHolder only comes from view type 0, so the item is a header and the
				// holder's root view must be a TextView.
				val item = items[position] as ConsumptionMovementHeader
				(holder.itemView as TextView).text = item.date
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

		return when (viewType) {
			0 -> {
				// Header rows use the DialogFieldBinding layout, whose root is cast to TextView
				// when bound.
				val binding = DialogFieldBinding.inflate(LayoutInflater.from(parent.context),parent,false)
				SecondViewHolder(binding.root)
			}
			// Movement rows inflate list_item_invoice and bind it through DialogTermsBinding,
			// which onBindViewHolder binds again on each call.
			1 -> FirstViewHolder(

				DialogTermsBinding.bind(
					LayoutInflater.from(parent.context).inflate(
						R.layout.list_item_invoice,
						parent,
						false
					)
				).root
			)
			else -> throw RuntimeException()
		}
	}
}
