package app.driver;

import j$.util.function.Predicate$_CC;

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

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }
}
