/*
 * Predicate that matches only when both wrapped predicates match, through Predicates.testAnd,
 * which tests right only after left passes.
 */
package function;

public final class AndPredicate implements Predicate {

    public final Predicate left;
    public final Predicate right;

    public AndPredicate(Predicate left, Predicate right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Combining never changes this node; it wraps it in a new node, and a null other throws
     * NullPointerException.
     */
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
        return Predicates.testAnd(left, right, o);
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicates.or(this, other);
    }

}
