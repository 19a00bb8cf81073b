/*
 * Wraps a Kotlin Function1 so it can be used wherever a java.util.function.Predicate is expected.
 */
package app.driver;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to java.util.function.Predicate; the combinators delegate to the
 * interface's default methods.
 */
public final class FunctionPredicate2 implements Predicate {
    /**
     * Public and final, so the wrapped function is fixed at construction but other code can read
     * it.
     */
    public final Function1 function;

    public FunctionPredicate2(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // Hands the wrapped function and the tested object to
        // ConsumeAviraErrorUseCase.testPredicate.
        return ConsumeAviraErrorUseCase.testPredicate(this.function, obj);
    }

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
