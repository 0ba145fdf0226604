/*
 * Shows autocomplete place predictions as two-line rows and hands the tapped prediction to
 * onPredictionClick. Binding casts the element at each position, so every element of predictions
 * must be an AutocompletePrediction.
 */
package app.pathing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.layoutInflater
import app.ui.binding.ImageTwoTextBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlacePredictionAdapter(val predictions: List<Any>, val onPredictionClick: (AutocompletePrediction) -> Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Same list reference as predictions, not a copy.
	 */
	val visiblePredictions = predictions
	override fun getItemCount(): Int {
		return visiblePredictions.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as PredictionViewHolder
		val item = visiblePredictions[position] as AutocompletePrediction
		ImageTwoTextBinding.bind(holder.itemView).let { binding ->
			binding.secondLabel.text = item.getPrimaryText(null).toString()
			binding.label.text = item.getSecondaryText(null).toString()
			binding.root.setOnClickListener { onPredictionClick.invoke(item) }
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val context = parent.context
		val binding = ImageTwoTextBinding.inflate(context.layoutInflater(), parent, false)
		return PredictionViewHolder(binding.root)
	}


}
