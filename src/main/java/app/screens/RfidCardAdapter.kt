/*
 * Shows RFID cards as CardView rows in a RecyclerView list and turns a tap into an action code for
 * the list screen. onCreateViewHolder inflates the row, checks its required children and records
 * the layout's default colors. onBindViewHolder fills in the number and label and restyles the row
 * by card status. A tap goes from the row's ClickHandler of kind 0 to the holder's card callback;
 * with the no-argument constructor, that callback passes it on to onCardAction with ASSIGN,
 * DISABLE, HELP or INFO. Rows are recycled, so every bind sets colors and visibility for its own
 * status.
 */
package app.screens

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dialog.showView
import app.state.DialogTermsBinding
import app.ui2.ViewFinder.findView as findChildView
import app.voucher.nav.VoucherDiffCallback
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi
import androidx.core.content.ContextCompat as ContextCompatHelper
import app.zentador.RfidCardStatus

class RfidCardAdapter(
    diffCallback: DiffUtil.ItemCallback<RfidCardUi>
) : ListAdapter<RfidCardUi, RfidCardViewHolder>(diffCallback) {

    /**
     * The primary constructor leaves this unset. Callers that use it must assign it before the
     * first row is created, because onCreateViewHolder reads it and would throw
     * UninitializedPropertyAccessException. Each holder keeps the value it got at creation, so a
     * later reassignment only reaches rows created after it.
     */
    lateinit var onRfidCardClicked: (RfidCardUi) -> Unit

    /**
     * The card list screen's form: the shared diff callback; a tap on a requested card assigns the
     * card that came (its number typed on the activation screen), on an active card disables it,
     * on a blocked card (its row asks "need help?") opens the help, on any other card it is INFO.
     */
    constructor() : this(DIFF_CALLBACK as DiffUtil.ItemCallback<RfidCardUi>) {
        // onCardAction is read when the tap happens, so a screen may assign it after construction.
        // Example: tapping a REQUESTED card calls onCardAction(card, 0).
        onRfidCardClicked = {
            onCardAction(it, when (it.status) {
                RfidCardStatus.REQUESTED -> ASSIGN
                RfidCardStatus.ACTIVATED -> DISABLE
                RfidCardStatus.LOCKED, RfidCardStatus.LOCKED_PER_FRAUD -> HELP
                else -> INFO
            })
        }
    }

    /** The list screen's callback: the card and what to do with it (ASSIGN, DISABLE, INFO or HELP). */
    var onCardAction: (RfidCardUi, Int) -> Unit = { _, _ -> }

    // The layout's own colors, taken from a freshly inflated row.
    private lateinit var defaultLabelColors: ColorStateList
    private lateinit var defaultNumberColors: ColorStateList
    private var defaultIconTint: ColorStateList? = null

    override fun onBindViewHolder(holder: RfidCardViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        val tvCardLabel = binding.titleText as TextView
        val cardView = binding.root as CardView
        val context = cardView.context

        tvCardLabel.text = context.getString(R.string.rfid_card_label)

        val cardNumber = item.cardNumber
        // A card with no number shows "--".
        val displayedCardNumber = cardNumber ?: "--"
        val tvCardNumber = binding.primaryText as TextView
        tvCardNumber.text = displayedCardNumber

        // A new handler is attached on every bind, so the click carries the item now bound at this
        // position.
        holder.itemView.setOnClickListener(ClickHandler(0, holder, item))

        val tvNeedHelp = binding.actionText as TextView
        val rcIcon = binding.icon as AppCompatImageView

        // Only blocked or requested cards set colors and show the help text. Other statuses get
        // the layout's own colors with the help text and message hidden.
        when (item.status) {
            // A blocked card that has unpaid data gets the unpaid wording in the message below the
            // number.
            RfidCardStatus.LOCKED, RfidCardStatus.LOCKED_PER_FRAUD -> {
                // Blocked card
                val hasUnpaidData = item.unpaidData != null

                val statusColor = context.getColor(R.color.rfid_card_status)

                rcIcon.imageTintList = ColorStateList.valueOf(statusColor)
                tvCardLabel.setTextColor(statusColor)
                tvCardNumber.setTextColor(statusColor)

                val composeView = binding.composeContent as ComposeView
                composeView.showView()
                val blockedMessage = BlockedCardMessage(context, hasUnpaidData)
                // setContent replaces whatever a recycled row showed before.
                composeView.setContent { blockedMessage() }

                tvNeedHelp.showView()
                tvNeedHelp.text = context.getString(R.string.rfid_card_need_help)
            }

            RfidCardStatus.REQUESTED -> {
                // Requested card
                (binding.composeContent as ComposeView).visibility = View.GONE
                val statusColor = context.getColor(R.color.rfid_card_status)
                val backgroundColor = context.getColor(R.color.rfid_card_status_background)

                rcIcon.imageTintList = ColorStateList.valueOf(statusColor)
                tvCardLabel.setTextColor(statusColor)
                tvCardNumber.setTextColor(statusColor)

                // A requested row shows the requested icon and background tint on the help text
                // view, with the requested wording in place of the help text.
                tvNeedHelp.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompatHelper.getDrawable(context, R.drawable.ic_rfid_requested),
                    null, null, null
                )
                tvNeedHelp.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                tvNeedHelp.text = context.getString(R.string.rfid_card_requested)
                tvNeedHelp.showView()
            }

            else -> {
                // Resets the tints and colors that a recycled row may still have from a blocked or
                // requested bind.
                rcIcon.imageTintList = defaultIconTint
                tvCardLabel.setTextColor(defaultLabelColors)
                tvCardNumber.setTextColor(defaultNumberColors)
                tvNeedHelp.visibility = View.GONE
                (binding.composeContent as ComposeView).visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RfidCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflatedView = inflater.inflate(R.layout.item_rfid_card, parent, false)
        val rootView = inflatedView as View

        val idRcIcon = R.id.rfid_card_icon
        // Each required child is looked up by id. A missing one throws NullPointerException naming
        // the resource, so a layout change fails when the row is created, not when it is bound.
        val rcIcon = findChildView(inflatedView, idRcIcon) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(idRcIcon)))
        val cardView = inflatedView as CardView

        val idTvCardNumber = R.id.rfid_card_number
        val tvCardNumber = findChildView(inflatedView, idTvCardNumber) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(idTvCardNumber)))

        val idTvNeedHelp = R.id.rfid_card_need_help
        val tvNeedHelp = findChildView(inflatedView, idTvNeedHelp) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(idTvNeedHelp)))

        val idTvRfidComposed = R.id.rfid_card_message
        val tvRfidComposed = findChildView(inflatedView, idTvRfidComposed) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(idTvRfidComposed)))

        val idTvCardLabel = R.id.image_two_text_second_label
        val tvCardLabel = findChildView(inflatedView, idTvCardLabel) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(idTvCardLabel)))

        // Every newly created row overwrites these with its own freshly inflated values, before
        // any bind can read them in the else branch.
        defaultLabelColors = tvCardLabel.textColors
        defaultNumberColors = tvCardNumber.textColors
        defaultIconTint = rcIcon.imageTintList
        val _binding = DialogTermsBinding(cardView, rcIcon, tvCardNumber, tvNeedHelp, tvRfidComposed, tvCardLabel, 6)

        return RfidCardViewHolder(_binding, onRfidCardClicked)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = VoucherDiffCallback(4)
        /**
         * Action codes passed to onCardAction as its second argument.
         */
        const val ASSIGN = 0
        const val DISABLE = 1
        const val INFO = 2
        const val HELP = 3
    }
}
