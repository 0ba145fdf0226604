package parcel

import android.os.Parcel
import android.os.Parcelable
import com.welnevo.xmartplace.ui.screen.saving.SavingCollaboratorView

/** Parcelable creator by kind; kind 4 reads a SavingCollaboratorView as it writes itself (image, title, info, item count, then the items). */
class CollaboratorViewCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        val image = source.readInt()
        val title = source.readString()!!
        val info = source.readString()!!
        val size = source.readInt()
        val items = ArrayList<Any>(size)
        repeat(size) { items.add(source.readValue(SavingCollaboratorView::class.java.classLoader)!!) }
        return SavingCollaboratorView(image, title, info, items) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<SavingCollaboratorView>(size) as Array<T?>
}
