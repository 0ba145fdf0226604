// Rest of DispatchingLambda (compose/ui/DispatchingLambda.kt): kinds 0 and 3 to 6 and the else branch, line for line as the
// first commit has them. Kinds 1 and 2 (the central button's geolocation cases) are in the build; kind 0 is created by
// compose/ui/StateCollectingEffect (pending); 3 and 6 are library lambdas over R8 names (a1, c0, de) that exist nowhere.
// These lines go back into that class's when() as their callers come in.
import a1.e_2
import a1.p_2
import c0.i_2
import de.b_2

            0 -> {
                function.invoke()
                Unit
            }
            3 -> {
                // Index of the value in the supplied list, or -1 when absent
                val list = function.invoke() as i_2
                val size = list.c()
                var index = 0
                // Compares with != (equals), so a null value matches the first null entry; the
                // list is re-fetched on every invoke.
                while (index < size && list.d(index) != value) {
                    index++
                }
                if (index < size) index else -1
            }
            4 -> {
                function.invoke()
                Unit
            }
            5 -> {
                function.invoke()
                Unit
            }
            6 -> {
                val receiver = value as a1.i_2
                // The value from function becomes a float with a 0 to 1 range, for example 0.25
                // gives position 0.25 in the range.
                val rangeInfo = e_2((function.invoke() as Number).toFloat(), b_2(0.0f, 1.0f))
                p_2.c.a(receiver, rangeInfo)
                Unit
            }
            else -> {
                function.invoke()
                Unit
            }
