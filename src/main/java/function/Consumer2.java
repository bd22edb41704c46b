package function;

import java.util.function.Consumer;

public interface Consumer2<T> {
    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t);

    Consumer<T> andThen(Consumer<? super T> after);

}
