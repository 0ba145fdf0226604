/*
 * Feeds a RecyclerView with one of two kinds of row, chosen once when the adapter is built:
 * service rows that show a label and icon looked up from a DataKayValM key, or nozzle rows that
 * show a NozzleM product name and an icon set from its product code and country. The mode stored
 * in viewType drives the row count, which layout is inflated and how each row is filled, so every
 * item in the list must match that mode.
 */
package app.station.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import app.ui.binding.RelativeImageBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.configpista.NozzleM
import com.welnevo.xmartplace.api.models.stations.DataKayValM
import app.refuel.ListItemViewHolder as NozzleViewHolder
import app.refuel.ListItemViewHolder as ServiceViewHolder
import app.dialog.layoutInflater
import app.dialog.setProductIcon as setOperatorIcon

/**
 * viewType is 0 for service rows and any other value for nozzle rows; only the two public
 * constructors below choose it.
 */
class InfoItemAdapter private constructor(
    val viewType: Int,
    val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Without the extra flag the adapter lists nozzles (mode 1).
     */
    constructor(items: ArrayList<Any>) : this(1,items)
    /**
     * The isservice value is not read: passing true or false alike selects service mode 0.
     */
    constructor(items: ArrayList<Any>, isservice : Boolean) : this(0,items)


    /**
     * Both branches return items.size, so an empty list shows no rows in either mode.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0->items.size
            else->items.size
        }
    }

    /**
     * The layout choice reads the adapter's own viewType field, not the parameter RecyclerView
     * passes in, so all rows of one adapter share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0-> {
                val binding = ImageTextBinding.bind(parent.context.layoutInflater.inflate(R.layout.img_text_item, parent, false))
                // ServiceViewHolder and NozzleViewHolder are import aliases of the same
                // ListItemViewHolder class, so only viewType tells the modes apart.
                ServiceViewHolder(binding.root)
            }
            else ->{
                val binding = RelativeImageBinding.bind(parent.context.layoutInflater.inflate(R.layout.relative_image_item, parent, false))
                NozzleViewHolder(binding.root)
        }
    }}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0->{
                // These casts assume the list was built for this mode; a NozzleM or any other type
                // here throws ClassCastException when the row is bound.
                val holder = holder as ServiceViewHolder;
                val item = items[position] as DataKayValM;

                // The binding is rebuilt from itemView on each bind rather than kept in the
                // holder, so it refers to the views of the row being filled.
                val customHolder = ImageTextBinding.bind(holder.itemView);
                // Keys without a label entry, such as "14" or "200" to "203", get an empty label
                // so a recycled view does not keep another item's label.
                when(item.key){
                "1"->{R.string.kaykey1}
                "2"->{R.string.kaykey2}
                "3"->{R.string.kaykey3}
                "4"->{R.string.kaykey4}
                "5"->{R.string.kaykey5}
                "6"->{R.string.kaykey6}
                "7"->{R.string.kaykey7}
                "8"->{R.string.kaykey8}
                "9"->{R.string.kaykey9}
                "10"->{R.string.kaykey10}
                "11"->{R.string.kaykey11}
                "12"->{R.string.kaykey12}
                "13"->{R.string.kaykey13}
                "15"->{R.string.kaykey15}
                "16"->{R.string.kaykey16}
                "17"->{R.string.kaykey17}
                "18"->{R.string.kaykey18}
                "19"->{R.string.kaykey19}
                "20"->{R.string.kaykey20}
                "21"->{R.string.kaykey21}
                "22"->{R.string.kaykey22}
                "23"->{R.string.kaykey23}
                "24"->{R.string.kaykey24}
                "28"->{R.string.kaykey28}
                "36"->{R.string.kaykey36}
                "37"->{R.string.kaykey37}
                "45"->{R.string.kaykey45}
                "46"->{R.string.kaykey46}
                "47"->{R.string.kaykey47}
                "48"->{R.string.kaykey48}
                "49"->{R.string.kaykey49}

                else->null
            }.let {customHolder.label.text = if (it != null) customHolder.label.context.getString(it) else ""}

                // Icons are looked up apart from labels: key "3" gives label kaykey3 and
                // ic_v3_star, key "14" gives an empty label but still the star icon, and an
                // unlisted key such as "99" gives neither.
                val iconRes = when(item.key){
                    "1"->{R.drawable.ic_v3_edit}
                    "2"->{R.drawable.ic_v3_star}
                    "3"->{R.drawable.ic_v3_star}
                    "4"->{R.drawable.ic_v3_card}
                    "5"->{R.drawable.ic_v3_ball}
                    "6"->{R.drawable.ic_v3_potentially}
                    "7"->{R.drawable.ic_v3_timer}
                    "8"->{R.drawable.cp_v3_airgun}
                    "9"->{R.drawable.ic_v3_depend}
                    "10"->{R.drawable.cp_v3_restaurant}
                    "11"->{R.drawable.cp_v3_shop}
                    "12"->{R.drawable.cp_v3_hotel}
                    "13"->{R.drawable.cp_v3_hotel}
                    "14"->{R.drawable.ic_v3_star}
                    "15"->{R.drawable.cp_v3_star}
                    "16"->{R.drawable.cp_v3_paypal}
                    "17"->{R.drawable.cp_v3_car}
                    "18"->{R.drawable.cp_v3_paypal}
                    "19"->{R.drawable.cp_v3_motorcycle}
                    "20"->{R.drawable.cp_v3_motorcycle}
                    "21"->{R.drawable.cp_v3_bus}
                    "22"->{R.drawable.cp_v3_airgun_2}
                    "23"->{R.drawable.cp_v3_battery}
                    "24"->{R.drawable.ic_v3_potentially}
                    "28"->{R.drawable.cp_v3_pump_2}
                    "36"->{R.drawable.cp_v3_refresh2}
                    "37"->{R.drawable.cp_v3_battery_2}
                    "45"->{R.drawable.cp_v3_motorcycle_2}
                    "46"->{R.drawable.cp_v3_tire_linear}
                    "47"->{R.drawable.cp_v3_tire_linear}
                    "48"->{R.drawable.cp_v3_tire_linear}
                    "49"->{R.drawable.cp_v3_refresh2}
                    "200"->{R.drawable.ic_v3_card_2}
                    "201"->{R.drawable.cp_v3_battery_3}
                    "202"->{R.drawable.ic_v3_star}
                    "203"->{R.drawable.cp_v3_tire}
                    else->null
                }
                // Sin icono para claves desconocidas
                if (iconRes != null) {
                    customHolder.icon.setImageResource(iconRes)
                } else {
                    // The row may be a recycled view still showing the icon of the item it held
                    // before, so the drawable is cleared.
                    customHolder.icon.setImageDrawable(null)
                }
            }
            else ->{
                val holder = holder as NozzleViewHolder;
                // Nozzle mode expects a NozzleM at every position.
                val item = items[position] as NozzleM;

                val customHolder = RelativeImageBinding.bind(holder.itemView);
                customHolder.titleText.setText(item.productName)
                // setOperatorIcon is the app.dialog setProductIcon extension under another name,
                // called with the nozzle's product code and country.
                customHolder.imageView.setOperatorIcon(item.codprd,item.country)
            }
        }

    }
}
