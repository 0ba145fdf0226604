package app.error2;

/**
 * Functional interface representing an operation that returns a result.
 *
 * @param <T> The type of result returned by the operation
 */
public interface Executable<T> {
    /**
     * Executes the operation and returns a result.
     *
     * @return The result of the operation
     */
    T execute();
}
