package app.driver;

import j$.util.function.Predicate$_CC;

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
     * The or, negate and and methods route through the j$ default-method helpers so this class
     * combines like any Predicate.
     */
    public Predicate or(Predicate other) {
        return Predicate$_CC.$default$or(this, other);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate and(Predicate other) {
        return Predicate$_CC.$default$and(this, other);
    }
}
