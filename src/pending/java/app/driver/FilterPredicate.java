package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingReasonViewModel;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Predicate that hands the wrapped function and the tested value to DriverOffBoardingReasonViewModel.
 */
public final class FilterPredicate implements Predicate {
    /**
     * Exposed so the view model's lambda can be invoked with it.
     */
    public final Function1 function;

    public FilterPredicate(Function1 function1) {
        this.function = function1;
    }

    /**
     * The result of the view model's static lambda decides whether the element passes.
     */
    @Override
    public final boolean test(Object object) {
        return DriverOffBoardingReasonViewModel.filteredList$lambda$0(this.function, object);
    }
}
