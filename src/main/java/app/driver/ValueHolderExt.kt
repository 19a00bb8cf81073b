package app.driver

/** The held value under the name the cache code reads it by. */
val <R> ValueHolder<R>.unwrap: R
    get() = value
