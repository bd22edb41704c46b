/*
 * Checks the function package's predicate, function and consumer helpers against plain Kotlin
 * logic. Predicates from Predicates.isEqualTo are tested alone, negated and combined. The fn
 * helper wraps a Kotlin lambda as a Function whose compose and andThen forward to Functions.
 * Consumers append to one shared log, so the order of chained calls can be read back.
 */
package function

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FunctionTest {
    /**
     * Typed over Any? so that null and any kind of predicate can share one list in the combination
     * test.
     */
    private val isX = Predicates.isEqualTo<Any?>("x")
    private val isNull = Predicates.isEqualTo<Any?>(null)

    @Test
    fun predicatesMatchEqualValuesNullAndTheirNegation() {
        assertTrue(isX.test("x"))
        assertFalse(isX.test("y"))
        assertTrue(isNull.test(null))
        assertTrue(isX.negate().test("y"))
    }

    @Test
    fun andNeedsBothAndOrEitherInEveryKind() {
        // each kind's and() built an OrPredicate and its or() an AndPredicate
        val kinds: List<Predicate<Any?>> =
            listOf(isX, isNull, isX.negate(), Predicates.and(isX, isX.negate()), Predicates.or(isX, isNull))
        for (p in kinds) for (v in listOf("x", null)) {
            // Kotlin && gives the expected result for each value. For example, with p = isX and v
            // = "x", isX is true and isNull is false, so and() must give false and or() must give
            // true.
            assertEquals(p.test(v) && isNull.test(v), p.and(isNull).test(v))
            assertEquals(p.test(v) || isNull.test(v), p.or(isNull).test(v))
        }
    }

    private fun fn(f: (Int) -> Int) = object : Function<Any?, Any?> {
        // The argument is cast to Int, so any non-Int input throws ClassCastException before f
        // runs.
        override fun apply(t: Any?): Any? = f(t as Int)
        override fun <V> compose(g: Function<in Any?, out V>): Function<Any?, V> = Functions.compose(this, g) as Function<Any?, V>
        override fun <V> andThen(h: Function<in V, out Any?>): Function<V, Any?> = Functions.andThen(this, h) as Function<V, Any?>
    }

    @Test
    fun composeRunsItselfFirstAndThenRunsItsArgumentFirst() {
        val plus1 = fn { it + 1 }
        val times2 = fn { it * 2 }
        // compose runs plus1 first: (3 + 1) * 2 = 8.
        assertEquals(8, plus1.compose(times2).apply(3))
        // andThen runs times2 first: 3 * 2 + 1 = 7.
        assertEquals(7, plus1.andThen(times2).apply(3))
        // Identity composed with plus1 acts as plus1, and andThen puts times2 before it: 3 * 2 + 1
        // = 7.
        assertEquals(7, IdentityFunction().compose(plus1).andThen(times2).apply(3))
    }

    @Test
    fun chainedConsumersRunInOrder() {
        val log = mutableListOf<String>()
        fun bi(name: String) = object : BiConsumer<Any?, Any?> {
            override fun accept(t: Any?, u: Any?) { log += "$name$t$u" }
            override fun andThen(after: BiConsumer<in Any?, in Any?>) = BiConsumers.andThen(this, after) as BiConsumer<Any?, Any?>
        }
        bi("a").andThen(bi("b")).accept(1, 2)
        val first = object : Consumer2<Any?> {
            override fun accept(t: Any?) { log += "c$t" }
            override fun andThen(after: java.util.function.Consumer<in Any?>) = ConsumerChain.andThen(this, after)
        }
        // The lambda becomes a java.util.function.Consumer through SAM conversion.
        first.andThen { log += "d$it" }.accept(3)
        // Each pair shows that the first consumer ran before the one chained after it, with the
        // same arguments.
        assertEquals(listOf("a12", "b12", "c3", "d3"), log)
    }
}
