package app.driver

/**
 * The submission completed successfully.
 */
object Idle2 : SubmitState()
