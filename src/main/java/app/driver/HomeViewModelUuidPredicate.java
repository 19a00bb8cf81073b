package app.driver;



import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin Function1 as a java.util.function.Predicate: test is the wrapped function's
 * Boolean for the element.
 */
public final class HomeViewModelUuidPredicate implements Predicate {
    public final Function1 function;

    @Override
    public final boolean test(Object obj) {
        return (Boolean) this.function.invoke(obj);
    }

    /**
     * The or, negate and and methods use Predicate's default combinators, so composed
     * predicates call this test.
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
     * The function is stored unchecked, so a null value only surfaces when test runs.
     */
    public HomeViewModelUuidPredicate(Function1 function1) {
        this.function = function1;
    }
}
