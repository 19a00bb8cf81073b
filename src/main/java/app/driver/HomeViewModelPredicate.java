package app.driver;



import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin Function1 as a java.util.function.Predicate: test is the wrapped function's
 * Boolean for the element.
 */
public final class HomeViewModelPredicate implements Predicate {
    public final Function1 function;

    @Override
    public final boolean test(Object obj) {
        return (Boolean) this.function.invoke(obj);
    }

    /**
     * The or, negate and and methods use Predicate's default combinators, so they
     * compose with this test exactly as the interface defaults would.
     */
    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    /**
     * The function is stored as given, so a null value only fails when test is called.
     */
    public HomeViewModelPredicate(Function1 function1) {
        this.function = function1;
    }
}
