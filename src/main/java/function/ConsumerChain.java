package function;

import java.util.Objects;
import java.util.function.Consumer;

public final class ConsumerChain<T> {

    // Returns a consumer that runs t first, then after
    public static Consumer andThen(Consumer2 t, Consumer after) {
        Objects.requireNonNull(after);
        return input -> {
            t.accept(input);
            after.accept(input);
        };
    }
}
