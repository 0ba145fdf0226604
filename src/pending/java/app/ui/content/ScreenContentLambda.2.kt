// The rest of ScreenContentLambda.kt: its branches 0, 16, 24 and 25, line for line as the first commit has them.
// They are copies of Compose and navigation library lambdas that nothing in the project creates, and they
// can't compile against the real libraries; they go back into ScreenContentLambda's when() if a caller is found.

            0 -> {
                val modifier = first as Modifier
                var modifier1: Modifier = second as BaseBindingFragment
                // A composed element is replaced by the modifier its factory builds for this
                // composer before chaining. This means then() receives that built modifier, not
                // the element. Other modifiers are chained as they are.
                if (modifier1 is ComposedModifierElement) {
                    val factory = modifier1.factory
                    val integer = 0
                    val composer = owner as Composer
                    // The owner must be the Composer in this case, because it is both passed to
                    // the factory and used to wrap the result.
                    modifier1 = ModifierWrapper.wrap(composer, factory.invoke(LayoutDefaults, composer, integer) as Modifier)
                }
                // The receiver comes first in the chain, so the incoming modifier is applied
                // before the second one.
                return modifier.then(modifier1)
            }
            16 -> {
                // The phases must arrive in this order: the previous one first, then the next one.
                val previous = first as TransitionPhase
                val next = second as TransitionPhase
                val postExit = TransitionPhase.PostExit
                // This is true only when both phases are PostExit and the navigation state is no
                // longer active. Any other pair of phases gives false whatever the state is.
                return previous == postExit && next == postExit && !(owner as NavigationState).state.isActive
            }
            24 -> {
                // The size arrives packed into a single long value and is passed on without being
                // unpacked.
                val size = (first as SizeValue).packed
                val constraints = second as LayoutConstraints
                // The first argument is fixed at 0L, so only the packed size and the constraints
                // vary between calls.
                val offset = (owner as Alignment as Alignment2).align(0L, size, constraints)
                return IntOffsetValue(offset)
            }
            25 -> {
                val size = (first as SizeValue).packed
                val constraints = second as LayoutConstraints
                // Only the upper 32 bits of the packed size reach align, and the lower half is
                // dropped. For example, a packed value of 0x00000078_00000032 passes 120. The
                // aligned result is packed with 0 as its second component.
                val alignedSize = (owner as ClubGroupScreenQrComponent).align(0, (size shr 32).toInt(), constraints)
                val offset = ColorUtils.pack(alignedSize, 0)
                return IntOffsetValue(offset)
            }
