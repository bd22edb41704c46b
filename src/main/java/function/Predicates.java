/*
 * Static helpers that build and evaluate the predicate node classes. or, and and negate create
 * OrPredicate, AndPredicate and NotPredicate, and the test methods hold the evaluation logic that
 * those nodes delegate to.
 */
package function;

import java.util.Objects;

public final class Predicates<T> {

    public static Predicate or(Predicate t, Predicate after) {
        Objects.requireNonNull(after);
        return new OrPredicate(t, after);
    }

    public static Predicate and(Predicate t, Predicate after) {
        Objects.requireNonNull(after);
        return new AndPredicate(t, after);
    }

    /**
     * Returns a predicate matching values equal to obj, or matching null when obj is null.
     */
    public static <T> Predicate<T> isEqualTo(Object obj) {
        return obj == null
                ? new IsNullPredicate()
                : new EqualsPredicate(obj);
    }

    public static boolean testNot(Predicate predicate, Object o) {
        return !predicate.test(o);
    }

    public static boolean testOr(Predicate b, Predicate b2, Object o) {
        return b.test(o) || b2.test(o);
    }

    public static boolean areEqual(Object o1, Object o2) {
        return o1.equals(o2);
    }

    public static Predicate negate(Predicate predicate) {
        return new NotPredicate(predicate);
    }

    /**
     * Because && short-circuits, b2 is never tested on an input that b rejects.
     */
    public static boolean testAnd(Predicate b, Predicate b2, Object o) {
        return b.test(o) && b2.test(o);
    }
}
