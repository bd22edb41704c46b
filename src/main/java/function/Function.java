package function;

public interface Function<T, R> {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(T t);

    <V> Function<T, V> compose(Function<? super R, ? extends V> before);

    <V> Function<V, R> andThen(Function<? super V, ? extends T> after);

}
