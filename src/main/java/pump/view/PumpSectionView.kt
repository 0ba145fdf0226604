/*
 * Shows one section of pumps as a LinearLayout holding a narrow coloured strip and a RecyclerView
 * grid. Both views are built in init, so the setters work right after construction. bind records
 * the section number, which the PumpItem position reports, and installs a new PumpAdapter over the
 * given list. The strip's colour, end margin and height can each be changed afterwards.
 */
package pump.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.CallbackDispatcher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.refuel.PumpAdapter
import app.refuel.PumpSelectionHandler
import app.ui.binding.ListLayoutBinding
import com.welnevo.xmartplace.api.models.configpista.PumpM
import pumps.PumpItem

public class PumpSectionView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), PumpItem {
    var binding: ListLayoutBinding? = null
    lateinit var pumpList: ArrayList<PumpM>
    private var recyclerView: RecyclerView? = null
    private var sectionView: RelativeLayout? = null
    @JvmField var surtidorAdapter: PumpAdapter? = null
    var seccion: Int = 0
        private set
    constructor(context: Context) : this(context, null, 0)

    init {
        // The section's coloured bar beside the grid of its pumps, four to a row.
        sectionView = RelativeLayout(context)
        recyclerView = RecyclerView(context).apply { layoutManager = GridLayoutManager(context, 4) }
        // The strip is a fixed 16 pixels wide and takes the full height; setSeccionHe later
        // overrides that height.
        addView(sectionView, LayoutParams(16, LayoutParams.MATCH_PARENT))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = ListLayoutBinding(this, sectionView, recyclerView)
    }

    /** The section is the position the pump click callback receives. */
    override val position: Int
        get() = seccion

    private fun setMargin(margin: Int) {
        val view = this.sectionView!!
        // The cast holds because addView gave the strip LinearLayout params. Writing them back
        // makes the view take the new end margin.
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.setMarginEnd(margin)
        view.layoutParams = params
    }

    /**
     * Vincula los datos de las secciones con los elementos del adaptador.
     */
    fun bind(section: Int, items: ArrayList<PumpM>, limit: Int, margin: Int, listener: PumpSelectionHandler) {
        // Each call replaces the section, the list and the adapter, dropping the old adapter, so a
        // recycled view shows only the latest data.
        this.seccion = section
        this.pumpList = items
        this.setMargin(margin)
        val adapter = PumpAdapter(this.pumpList, limit, CallbackDispatcher(25, listener, this))
        this.surtidorAdapter = adapter
        this.recyclerView
                ?.adapter = adapter
    }

    fun setSeccionColor(color: Int) {
        this.sectionView
                ?.setBackgroundColor(color)
    }

    fun setSeccionHe(height: Int) {
        val relativeLayout = sectionView ?: return
        // Params are normally present because addView set them; if they are missing, this throws
        // NullPointerException instead of skipping.
        val h2 = relativeLayout.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        h2.height = height
        relativeLayout.layoutParams = h2
    }
}
