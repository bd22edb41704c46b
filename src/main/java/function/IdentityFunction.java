/*
 * Function that returns its input unchanged; compose and andThen hand this node to Functions to
 * build a wrapping function.
 */
package function;

public final class IdentityFunction implements Function {

    @Override
    public final Object apply(Object input) {
        return input;
    }

    @Override
    public Function compose(Function before) {
        return Functions.compose(this, before);
    }

    @Override
    public Function andThen(Function after) {
        return Functions.andThen(this, after);
    }

}
