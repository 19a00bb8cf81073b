/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate so it can be used where a Java
 * predicate is expected.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.pod.failedreason.PodFailedReasonViewModel;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate4 implements Predicate {
    public final Function1 function;

    public FunctionPredicate4(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // Testing delegates to PodFailedReasonViewModel.testPredicate with the stored function and
        // the candidate object, so the matching rule lives there.
        return PodFailedReasonViewModel.testPredicate(this.function, obj);
    }

    /**
     * The combinators route to java.util.function.Predicate's default implementations.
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
