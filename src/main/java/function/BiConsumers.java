/*
 * Static helpers behind BiConsumerChain: andThen rejects a null second consumer and builds a
 * chain, and acceptBoth runs both consumers in order.
 */
package function;

import java.util.Objects;

public final class BiConsumers<T, U> {

    public static BiConsumer andThen(BiConsumer b, BiConsumer b2) {
        Objects.requireNonNull(b2);
        return new BiConsumerChain(b, b2);
    }

    public static void acceptBoth(BiConsumer b, BiConsumer b2, Object t, Object u) {
        b.accept(t, u);
        b2.accept(t, u);
    }

}
