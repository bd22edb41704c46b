/*
 * Function node that holds an after function and a before function. Its apply passes both, with
 * the input, to Functions.applyChained. compose and andThen wrap this node in further nodes
 * through Functions.
 */
package function;

public final class ChainedFunction implements Function {

    public final Function after;
    public final Function before;

    public ChainedFunction(Function after, Function before) {
        this.after = after;
        this.before = before;
    }

    @Override
    public final Object apply(Object input) {
        return Functions.applyChained(after, before, input);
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
