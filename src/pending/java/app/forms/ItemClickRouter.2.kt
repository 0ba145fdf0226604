// The rest of ItemClickRouter.kt: its else branch, line for line as the first commit has it.
// Nothing in the project creates an ItemClickRouter of another kind than 0 or 1, and the class it casts to
// (androidx.recyclerview.widget.b_2) is no library class; it goes back into the when() if a caller is found.

            else -> (controller as androidx.recyclerview.widget.b_2).b(position)
