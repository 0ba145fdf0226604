/*
 * Binds station objects into station cards in a RecyclerView. The viewType given at construction
 * applies to every row: 0 means every element is treated as a diesel station, and any other value
 * means every element is treated as a recharge station. Both cases share one card layout and bind
 * it through RegisterFormBinding, then show or hide parts of that layout. Clicks on the card, the
 * location icon and the favorite icon hand the row's item to listener, gpsLocationListener and
 * favoriteListener. Counting and binding read filterItems, which getFilter's StationFilter
 * receives through this adapter.
 */
package app.pathing

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.options.StationFilter
import app.dialog.formatConnectorName
import app.dialog.hideView
import app.dialog.layoutInflater
import app.dialog.makeInvisible
import app.dialog.setConnectorIconSmall
import app.dialog.shouldShowDistance
import app.dialog.showView
import writer.AppPreferences
import app.ui.binding.RegisterFormBinding
import validation.Validators as DateTimeFormat
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.conector.ConectorM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM

class StationListAdapter(
    val items: ArrayList<Any>,
    val listener: (Any) -> Unit,
    val favoriteListener: (Any) -> Unit,
    val gpsLocationListener: (Any) -> Unit,
    val showFavorites: Boolean,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * This starts as the same ArrayList object as items, not a copy. Because counting and binding
     * read filterItems, reassigning it changes which rows appear.
     */
    var filterItems = items


    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> filterItems.size
            else -> filterItems.size
        }
    }

    /**
     * The per-position viewType parameter is ignored, and the adapter-wide this.viewType picks the
     * holder class. Both branches inflate card_view_station without attaching it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        0 -> DieselViewHolder(
                RegisterFormBinding.bind(parent.context.layoutInflater.inflate(R.layout.card_view_station, parent, false)).root
        )
        else -> RechargeViewHolder(
                RegisterFormBinding.bind(parent.context.layoutInflater.inflate(R.layout.card_view_station, parent, false)).root
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {

                val view = holder as DieselViewHolder
                // The cast throws ClassCastException if the list holds anything other than
                // StationDieselPointM while viewType is 0.
                val item = filterItems[position] as StationDieselPointM
                val binding = RegisterFormBinding.bind(view.itemView)


                binding.label7.text = item.stationPointName?.formatConnectorName()
                binding.title2.text = item.stationAddress.fullAddress

                val schedule = binding.rowB
                // Views are recycled, so rowB is hidden first and shown again only when payment is
                // available. Without this, a previous row's state would carry over.
                schedule.hideView()

                if (item.paymentAvailable) {
                    binding.rowB.showView()
                    binding.label4.showView()
                }

                val context = view.itemView.context

                // This only hides the label and never makes it visible again. The distance text is
                // still written below.
                if (!context.shouldShowDistance()) {
                    binding.label3.makeInvisible()
                }
                // Distances of 1000 or more use the kilometros string with formatMilli, so 1000
                // goes this way. Smaller values such as 999 use the metros string with the raw
                // number.
                if (item.distanceFromUser >= 1000) view.itemView.context.getString(R.string.kilometros)
                    .format(DateTimeFormat.formatMilli(item.distanceFromUser)).also { binding.label3.text = it }
                else view.itemView.context.getString(R.string.metros).format(item.distanceFromUser).also { binding.label3.text = it }

                item.getServiceHoursText(context).also {
                    binding.label6.text = it
                }

                // The type argument is 0, 1 or 2 for the location icon, the card and the favorite
                // icon. ItemClickListener passes the item whatever the value.
                val locationListener = ItemClickListener(gpsLocationListener, item, 0)
                binding.iconEnd.setOnClickListener(locationListener)

                val favoriteIcon = binding.iconStart
                when {
                    showFavorites -> favoriteIcon.showView()
                    else -> favoriteIcon.hideView()
                }
                when {
                    item.isFavorite -> favoriteIcon.setImageResource(R.drawable.ic_favorite)
                    else -> favoriteIcon.setImageResource(R.drawable.ic_favorite_border)
                }

                item.rating.toString().also {
                    binding.label8.text = it
                }
                // The diesel card hides the separator and the connector area, and the recharge
                // branch shows them again. This matters because holders of either layout state may
                // be reused.
                binding.separator.hideView()
                binding.scrollView.hideView()

                val onClickListener = ItemClickListener(listener, item, 1)
                view.itemView.setOnClickListener(onClickListener)

                favoriteIcon.setOnClickListener(ItemClickListener(favoriteListener, item, 2))

            }
            else -> {

                val view = holder as RechargeViewHolder
                val item = filterItems[position] as StationRechargePointM
                val binding = RegisterFormBinding.bind(view.itemView)


                item.stationPrimaryName?.formatConnectorName().also {
                    binding.label7.text = it
                }

                // Because of the safe call, a null address sets the text to null and leaves no
                // stale text behind.
                item.stationAddress?.formatConnectorName().also {
                    binding.title2.text = it
                }

                val schedule = binding.rowA
                // makeInvisible is used here instead of hideView, unlike the other rows.
                schedule.makeInvisible()

                val context = view.itemView.context


                item.getAlwaysOpenLabel(context).also {
                    binding.label6.text = it
                }

                val registration = binding.rowB
                // rowB and both labels are reset before the when. The when takes only the first
                // match, so a station with payment and an RFID reader shows label4 but not label5.
                registration.hideView()
                binding.label4.hideView()
                binding.label5.hideView()
                when {
                    item.paymentAvailable -> {
                        binding.rowB.showView()
                        binding.label4.showView()
                    }
                    item.hasRfidReader() -> {
                        binding.rowB.showView()
                        binding.label5.showView()
                    }
                }


                if (!context.shouldShowDistance()) {
                    binding.label3.makeInvisible()
                }
                if (item.distanceFromUser >= 1000) view.itemView.context.getString(R.string.kilometros)
                    .format(DateTimeFormat.formatMilli(item.distanceFromUser)).also { binding.label3.text = it }
                else view.itemView.context.getString(R.string.metros).format(item.distanceFromUser).also { binding.label3.text = it }

                val locationListener = RechargeStationClickListener(gpsLocationListener, item, 0)
                binding.iconEnd.setOnClickListener(locationListener)

                val favoriteIcon = binding.iconStart
                when {
                    showFavorites -> favoriteIcon.showView()
                    else -> favoriteIcon.hideView()
                }

                item.rating.toString().also {
                    binding.label8.text = it
                }

                when {
                    item.isFavorite -> favoriteIcon.setImageResource(R.drawable.ic_favorite)
                    else -> favoriteIcon.setImageResource(R.drawable.ic_favorite_border)
                }

                binding.separator.showView()
                binding.scrollView.showView()

                // Old connector rows are removed first so a recycled card does not pile them up.
                // getConnectors must return an ArrayList, or the cast throws. One row_e view is
                // inflated and added for each connector.
                val connectors = binding.rowC
                connectors.removeAllViews()

                (item.getConnectors() as ArrayList<ConectorM>).forEach { connector ->
                    View.inflate(view.itemView.context, R.layout.row_e, null).apply {
                        this.findViewById<ImageView>(R.id.ivConector)!!.setConnectorIconSmall(connector.title)
                        findViewById<TextView>(R.id.text)!!.text = connector.tarifa
                        connectors.addView(this)
                    }
                }

                val onClickListener = RechargeStationClickListener(listener, item, 1)
                view.itemView.setOnClickListener(onClickListener)

                favoriteIcon.setOnClickListener(RechargeStationClickListener(favoriteListener, item, 2))

                // A null or blank country is written back into the item from AppPreferences, which
                // changes the list element itself.
                if(item.country.isNullOrBlank())
                    item.country = AppPreferences.country

                // title1 is visible only when the country is exactly "PT".
                binding.title1.visibility = when{
                    item.country == "PT" -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }

    /**
     * StationFilter gets this adapter plus 1 for diesel or 3 for any other viewType.
     */
    override fun getFilter(): Filter = when (viewType) {
        0 -> StationFilter(this, 1)
        else -> StationFilter(this, 3)
    }

}
