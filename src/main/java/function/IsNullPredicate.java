/*
 * Predicate that matches only null inputs. Predicates.isEqualTo picks it when the expected value
 * is null, and and, or and negate wrap it in new nodes.
 */
package function;

public final class IsNullPredicate implements Predicate {

    @Override
    public Predicate and(Predicate other) {
        return Predicates.and(this, other);
    }

    @Override
    public Predicate negate() {
        return new NotPredicate(this);
    }

    @Override
    public final boolean test(Object o) {
        return o == null;
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicates.or(this, other);
    }
}
