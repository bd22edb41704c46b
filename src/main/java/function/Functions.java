package function;

import java.util.Objects;

/** The composition behind {@link Function#compose} and {@link Function#andThen}, as their generics read. */
public final class Functions {

    /** f.compose(g): x -> g(f(x)). */
    public static Function compose(Function f, Function g) {
        Objects.requireNonNull(g);
        return new ComposedFunction(f, g);
    }

    /** f.andThen(h): x -> f(h(x)). */
    public static Function andThen(Function f, Function h) {
        Objects.requireNonNull(h);
        return new ChainedFunction(f, h);
    }

    public static Object applyComposed(Function f, Function g, Object input) {
        return g.apply(f.apply(input));
    }

    public static Object applyChained(Function f, Function h, Object input) {
        return f.apply(h.apply(input));
    }
}
