package function;

public final class BiConsumerChain implements BiConsumer {

    public final BiConsumer b;
    public final BiConsumer b2;

    public BiConsumerChain(BiConsumer a, BiConsumer b) {
        this.b = a;
        this.b2 = b;
    }

    @Override
    public final void accept(Object t, Object u) {
        BiConsumers.acceptBoth(b, b2, t, u);
    }

    @Override
    public BiConsumer andThen(BiConsumer after) {
        return BiConsumers.andThen(this, after);
    }

}
