/*
 * Holds two label functions for filter models: plug models are labelled by their code, and speed
 * models by the name of their type.
 */
package app.map.filter

import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.PlugFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.SpeedFilterUiModel

internal object FilterLabelSelector {
    val PLUG_FILTER: (PlugFilterUiModel) -> String = PlugFilterUiModel::code
    val SPEED_FILTER: (SpeedFilterUiModel) -> String = { it.type.name }
}
