/*
 * Wraps a fragment as a zero-argument function that returns either the fragment itself or its
 * arguments bundle, depending on index. Indexes 7, 10, 12, 14, 17, 18, 20, 22, 23, 24, 27 and 28
 * return fragment.arguments and throw IllegalStateException when that is null. Every other index
 * returns the fragment, including indexes above 28 or below 0. The result is typed Any?, so a
 * caller must cast it to the type its index yields.
 */
package app.charge.assessment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 and implementing Function0 lets an instance be passed wherever a
 * no-argument function is expected.
 */
class FragmentProvider(
    @JvmField val fragment: Fragment,
    @JvmField val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    // Returns either the fragment itself or its required arguments, depending on the index.
    override fun invoke(): Any? {
        val fragment = fragment
        return when (index) {
            // Returning the fragment cannot fail, since fragment is a non-null property.
            0 ->  fragment
            1 ->  fragment
            2 ->  fragment
            3 ->  fragment
            4 ->  fragment
            5 ->  fragment
            6 ->  fragment
            7 ->  {
                // The return here leaves invoke directly rather than handing a value to the when.
                // For example, index 7 on a fragment created without arguments throws, and the
                // message includes the fragment's toString.
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            8 ->  fragment
            9 ->  fragment
            10 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            11 ->  fragment
            12 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            13 ->  fragment
            14 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            15 ->  fragment
            16 ->  fragment
            17 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            18 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            19 ->  fragment
            20 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            21 ->  fragment
            22 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            23 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            24 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            25 ->  fragment
            26 ->  fragment
            27 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            28 ->  {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> fragment
        }
    }
}
