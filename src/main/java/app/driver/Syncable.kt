package app.driver

/** Represents a synchronization operation that can be executed asynchronously. */
interface Syncable {

    /** Executes the synchronization operation. */
    suspend fun execute()
}
