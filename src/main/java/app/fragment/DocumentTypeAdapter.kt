/*
 * Adapts a list of Ints for a selector. Each row shows the same hint_dni text whatever its
 * position. Inflated views are reused by keeping a DocumentTypeViewHolder in each view's tag.
 * getView draws the closed field and colours its text and both icons from the highlighted flag.
 * getDropDownView draws the open rows plainly, with the arrow hidden and the document image
 * cleared.
 */
package app.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filterable
import app.dialog.makeInvisible
import com.welnevo.xmartplace.R
import androidx.core.content.ContextCompat

class DocumentTypeAdapter(
    private val context: Context,
    private val items: ArrayList<Int>
) : ArrayAdapter<Int>(context, R.layout.item_document_type, items), Filterable {

    private val layoutId: Int = R.layout.item_document_type
    /**
     * Read on every getView call, so a change takes effect the next time getView is called for a
     * row.
     */
    var highlighted: Boolean = true

    /**
     * Count and items are read straight from the passed list, so changes to it show on the next
     * redraw; an index outside the list throws IndexOutOfBoundsException.
     */
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Int? = items[position]

    /**
     * Ids are just positions, so an id does not follow an item when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: DocumentTypeViewHolder

        // A new view is inflated without a parent only when none is recycled; a recycled view must
        // hold a DocumentTypeViewHolder in its tag, which both view methods set, or the cast
        // fails.
        if (convertView == null) {
            view = View.inflate(context, layoutId, null)
            holder = DocumentTypeViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as DocumentTypeViewHolder
        }
        val itemText = context.getString(R.string.hint_dni)

        val tvDocumentType = holder.docTypeText
        tvDocumentType.text = itemText

        // Each branch sets the text colour and both icon tints, so a recycled view never keeps the
        // other state's colours: icon_color tint when highlighted, title_color otherwise.
        if (highlighted) {

            tvDocumentType.setTextColor(context.getColor(R.color.item_color_selected))
            holder.arrowImage.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.icon_color
                    )
                )

            holder.docImage.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.icon_color
                    )
                )

        } else {
            tvDocumentType.setTextColor(context.getColor(R.color.item_color))
            holder.arrowImage.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.title_color
                    )
                )
            holder.docImage.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.title_color
                    )
                )
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: DocumentTypeViewHolder

        if (convertView == null) {
            view = View.inflate(context, layoutId, null)
            holder = DocumentTypeViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as DocumentTypeViewHolder
        }

        val itemText = context.getString(R.string.hint_dni)
        holder.docTypeText.text = itemText
        // Drop-down rows use the same layout as the closed field, so the arrow is hidden and the
        // image cleared on every call, for new and recycled views alike.
        holder.arrowImage.makeInvisible()
        holder.docTypeText.setTextColor(context.getColor(R.color.item_color))
        holder.docImage.setImageBitmap(null)

        return view
    }
}
