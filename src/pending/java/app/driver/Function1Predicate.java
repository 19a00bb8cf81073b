/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by passing the stored function and the
 * element to SecurityInitializer.test.
 */
package app.driver;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class Function1Predicate implements Predicate {
    public final Function1 function;

    public Function1Predicate(Function1 function) {
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return SecurityInitializer.test(this.function, obj);
    }

    /**
     * or, negate and and use the interface defaults, which combine results from this test method.
     */
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }
}
