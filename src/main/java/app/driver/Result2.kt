package app.driver

/**
 * Pending states carry no value, and only Completed has a type parameter for its result.
 */
sealed class Result2 {
    sealed class Pending : Result2() {
        object Idle : Pending()
        data class Failure(val msg: String) : Pending()
    }

    sealed class Completed<out T> : Result2() {
        data class Success<out T>(val result: T) : Completed<T>()
        data class Failure<out T>(val msg: String) : Completed<T>()
    }
}
