/*
 * Predicate that inverts the wrapped predicate through Predicates.testNot. negate does not unwrap:
 * it wraps this node again, so negating twice nests two NotPredicates, each calling the inner
 * test.
 */
package function;

public final class NotPredicate implements Predicate {

    public final Predicate predicate;

    public NotPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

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
        return Predicates.testNot(predicate, o);
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicates.or(this, other);
    }

}
