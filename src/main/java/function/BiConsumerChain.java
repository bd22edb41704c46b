/*
 * BiConsumer that passes the same two arguments to first, then to second, through
 * BiConsumers.acceptBoth; andThen nests this chain inside a new one.
 */
package function;

public final class BiConsumerChain implements BiConsumer {

    public final BiConsumer first;
    public final BiConsumer second;

    public BiConsumerChain(BiConsumer first, BiConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object t, Object u) {
        BiConsumers.acceptBoth(first, second, t, u);
    }

    @Override
    public BiConsumer andThen(BiConsumer after) {
        return BiConsumers.andThen(this, after);
    }

}
