package app.driver

/**
 * Pending states carry no value, and only Completed has a type parameter for its result.
 */
sealed class ResolveResult {
    sealed class Pending : ResolveResult() {
        object Idle : Pending()
        data class Failure(val msg: String) : Pending()
    }

    sealed class Completed<out T> : ResolveResult() {
        data class Success<out T>(val result: T) : Completed<T>()
        data class Failure<out T>(val msg: String) : Completed<T>()
    }
}
