package app.driver;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 into a Predicate; the test logic is delegated to
 * ReceiveBundleOrderCancelNotificationUseCase.matchesFilter.
 */
public final class FunctionPredicate3 implements Predicate {
    public final Function1 function;

    public FunctionPredicate3(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object t) {
        return ReceiveBundleOrderCancelNotificationUseCase.matchesFilter(this.function, t);
    }

    /**
     * The or, negate and and methods route through the interface's default methods so this class
     * combines like any Predicate.
     */
    public Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }
}
