package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.TermV2Domain
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem

/**
 * The consents list (the register consent screen, and the consent management screen as ConsentPresenter): a row
 * for each consent with its title, text and switch; "more info" shows the consent's full text.
 */
class ConsentAdapter : RecyclerView.Adapter<ConsentAdapter.Row>() {
    var consents: List<ConsentItem> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }
    var onMoreInfo: (ConsentItem) -> Unit = {}
    var onTermsConsent: (ConsentItem) -> Unit = {}
    /** A switch changed: the consent's title, id and new value. */
    var onConsentChanged: (String, String, Boolean) -> Unit = { _, _, _ -> }
    /** The older consent screen's names (registerloyaltynew ConsentNewFragment) for the rows and the two callbacks. */
    var items: List<ConsentItem>
        get() = consents
        set(value) { consents = value }
    var onTermsConsentChanged: (ConsentItem) -> Unit
        get() = onTermsConsent
        set(value) { onTermsConsent = value }
    var onMoreInfoClick: (ConsentItem) -> Unit
        get() = onMoreInfo
        set(value) { onMoreInfo = value }
    /** A row's extra text opened (the consent management screen's card rows, ClickAction kind 9). */
    fun onItemClicked(item: ConsentItem) = onMoreInfo(item)

    /** The terms loaded (a list of TermV2Domain) become the rows; any other value leaves them. */
    fun setData(value: Any?) {
        if (value is List<*>) consents = value.filterIsInstance<TermV2Domain>().map { ConsentItem.fromTermV2Domain(it) }
    }

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.tvConsentTitle)
        val subtitle: TextView = view.requireViewById(R.id.tvConsentSubtitle)
        val switch: CompoundButton = view.requireViewById(R.id.swConsent)
        val moreInfo: TextView = view.requireViewById(R.id.tvConsentMoreInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_consent, parent, false))

    override fun getItemCount() = consents.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = consents[position]
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = item.checked
        // A consent that can't be revoked, once given, stays given
        holder.switch.isEnabled = item.revocable || !item.checked
        holder.switch.setOnCheckedChangeListener { _, checked ->
            item.checked = checked
            onTermsConsent(item)
            onConsentChanged(item.title, item.id, checked)
        }
        holder.moreInfo.setOnClickListener {
            holder.subtitle.text = item.extraInfo ?: item.subtitle
            onMoreInfo(item)
        }
    }
}
