/*
 * Function object that ignores the position it is invoked with and throws
 * IndexOutOfBoundsException, whose message names the index given at construction.
 */
package app.iteration

internal class IndexOutOfBoundsThrower(
    val index: Int
) :
    Function1<Int, Any?> {
    fun throwMissingElement(position: Int): Any? {
        throw IndexOutOfBoundsException(
            ("Collection doesn't contain element at index " + index) + '.'
        )
    }

    override fun invoke(position: Int): Any? {
        return throwMissingElement(position);
    }
}
