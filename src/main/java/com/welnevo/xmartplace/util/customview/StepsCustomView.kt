/*
 * Shows step progress as a horizontal line of step views, plus a current-step number and a total
 * label, all inflated from one layout. Each call to setCurrentStep, made directly or through the
 * currentSteps setter, clears the line except for the prototype view, appends one new view styled
 * from it, and rewrites both labels.
 */
package com.welnevo.xmartplace.util.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnevo.xmartplace.R

class StepsCustomView : LinearLayoutCompat {

    val stepsLine: LinearLayout
    val stepPrototype: View
    val currentStepText: TextView
    val totalStepText: TextView

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, so the
     * lookups below can find them; requireViewById throws if any of these ids is absent.
     */
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.steps_custom_view, this, true)

        stepsLine = requireViewById(R.id.llStepsLine)
        stepPrototype = requireViewById(R.id.vStepPrototype)
        currentStepText = requireViewById(R.id.tvStepCurrent)
        totalStepText = requireViewById(R.id.tvStepTotal)
    }

    /** The step shown, under the name the consent screen sets it by. */
    var currentSteps: Int = 1
        set(value) { field = value; setCurrentStep(value) }

    fun setCurrentStep(currentStep: Int) {
        val viewGroup = stepsLine
        val prototype = stepPrototype
        var index = 0
        while (index < viewGroup.childCount) {
            val view = viewGroup.getChildAt(index)
            if (view != null) {
                if (view != prototype) {
                    viewGroup.removeView(view)
                }
            } else {
                throw IndexOutOfBoundsException()
            }
            index++
        }

        val view = View(prototype.context)
        view.layoutParams = prototype.layoutParams
        view.visibility = View.VISIBLE
        // A step of 2 or more gets the line drawable; a step of 1, 0 or a negative number gets the
        // rounded-edges one.
        view.background = if (currentStep > 1) {
            view.context.getDrawable(R.drawable.ic_line_shape_16dp)
        } else {
            view.context.getDrawable(R.drawable.step_prgress_dialog_rounded_edges)
        }
        viewGroup.addView(view)

        currentStepText.text = "$currentStep"
        // The total is always formatted with 2, whatever step is passed in.
        totalStepText.text = context.getString(R.string.steps_total_step_prefix, 2)
    }
}
