package function;

/**
 * Supplies results.
 *
 * @param <T> the type of results supplied
 */
@FunctionalInterface
public interface Supplier<T> {
    /**
     * Gets a result.
     *
     * @return a result
     */
    T get();
}
