// Rest of MilestoneStepViews (app/ui2/MilestoneStepViews.kt): its private copy of formatCategoryValue, which
// MilestoneViews.kt (the same package) holds public with the same ids (visitors/visits/spots_format are
// 2132017366-2132017368); the steps now call that one, as two of the same name in one package don't compile.
import android.content.Context
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory
import app.dialog.formatDecimal

private fun formatCategoryValue(
    context: Context,
    category: MilestoneCategory,
    value: Float
): String = when (category) {
    // Star and Optima share one format string. Every category shows two decimal places.
    MilestoneCategory.STAR, MilestoneCategory.OPTIMA ->
        context.getString(R.string.spots_format, value.formatDecimal(2))
    MilestoneCategory.KWH -> context.getString(R.string.visits_format, value.formatDecimal(2))
    MilestoneCategory.NFR -> context.getString(R.string.visitors_format, value.formatDecimal(2))
}

