package runtime;

/**
 * Rethrows the failure a coroutine step's result holds (the Kotlin runtime's Result check).
 */
public final class Failures {
    private Failures() {
    }

    public static void fail(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
