package function;

/**
 * A boolean-valued test of one argument, with its and/or/negate combinations.
 *
 * @param <T> the type of the input to the predicate
 */
public interface Predicate<T> {

    boolean test(T t);

    Predicate<T> and(Predicate<? super T> other);

    Predicate<T> or(Predicate<? super T> other);

    Predicate<T> negate();
}
