package app.driver;

import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel$removeOrderInfoByUuid$1;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin Function1 as a java.util.function.Predicate. test defers to the HomeViewModel
 * helper used when orders are removed by uuid, passing it the wrapped function and the element.
 */
public final class HomeViewModelUuidPredicate implements Predicate {
    public final Function1 function;

    @Override
    public final boolean test(Object obj) {
        return HomeViewModel$removeOrderInfoByUuid$1.$r8$lambda$rFEzhD42z8dCGu_gV7G4UQy6_JQ(this.function, obj);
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
