/*
 * Predicate that matches inputs equal to the stored value by calling value.equals, so the value
 * must be non-null; Predicates.isEqualTo sends null to IsNullPredicate instead.
 */
package function;

public final class EqualsPredicate implements Predicate {

    public final Object value;

    public EqualsPredicate(Object obj) {
        this.value = obj;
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
        return value.equals(o);
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicates.or(this, other);
    }

}
