/*
 * Predicate that matches when either wrapped predicate matches, through Predicates.testOr, which
 * skips right whenever left already passes. Combining returns new nodes, and the final fields are
 * never reassigned.
 */
package function;

public final class OrPredicate implements Predicate {

    public final Predicate left;
    public final Predicate right;

    public OrPredicate(Predicate left, Predicate right) {
        this.left = left;
        this.right = right;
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
        return Predicates.testOr(left, right, o);
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicates.or(this, other);
    }

}
