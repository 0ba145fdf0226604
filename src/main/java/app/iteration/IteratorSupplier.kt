/*
 * Function object that returns the wrapped iterable's iterator each time it is invoked.
 */
package app.iteration

internal class IteratorSupplier<T>(
    val iterable: Iterable<T>
) : Function0<Iterator<T>> {
     override fun invoke(): Iterator<T> {
         return iterable.iterator();
     };
}
