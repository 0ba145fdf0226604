/*
 * Looks up the document-type text, document image and arrow views once per inflated row;
 * requireViewById throws if the layout lacks any of them.
 */
package app.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R

class DocumentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val docTypeText: TextView = itemView.requireViewById(R.id.tvDocType)
    val docImage: ImageView = itemView.requireViewById(R.id.imageDoc)
    val arrowImage: ImageView = itemView.requireViewById(R.id.imageView_arrow)
}
