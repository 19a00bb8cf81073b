package app.driver

/**
 * The submission completed successfully.
 */
object SubmitSucceeded : SubmitState()
