/*
 * Adapts a Kotlin Function1 to java.util.function.Consumer; accept passes the stored function and
 * the element to SecurityInitializer.accept.
 */
package app.driver;


import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class Function1Consumer implements Consumer {
    public final Function1 function;

    public Function1Consumer(Function1 function) {
        this.function = function;
    }

    public Consumer andThen(Consumer consumer) {
        // The interface default returns a consumer that runs this accept first and then the given
        // one.
        return Consumer.super.andThen(consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        SecurityInitializer.accept(this.function, obj);
    }
}
