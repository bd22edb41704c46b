/*
 * Function node that pairs a before function with an after function. Its apply hands both, with
 * the input, to Functions.applyComposed. compose and andThen wrap the node through Functions and
 * leave its final fields unchanged.
 */
package function;

public final class ComposedFunction implements Function {

    public final Function before;
    public final Function after;

    public ComposedFunction(Function before, Function after) {
        this.before = before;
        this.after = after;
    }

    @Override
    public final Object apply(Object input) {
        return Functions.applyComposed(before, after, input);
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
