package app.driver;

import com.garterio.driver.module_record.mvvm.order_cacel.vm.RecordCancelOrderEvidenceFragmentViewModel;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/** Predicate that delegates its test to the view model using the wrapped function. */
public final class FunctionPredicate implements Predicate {
    /**
     * Public and final; set once in the constructor.
     */
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // The test is run by the view model's static helper, so changing that helper changes how
        // this predicate behaves.
        return RecordCancelOrderEvidenceFragmentViewModel.invokePredicate(this.function, obj);
    }

    /**
     * or, negate and and go to the interface's own default methods.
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
