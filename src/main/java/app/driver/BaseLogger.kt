package app.driver

/**
 * Base class to define methods and properties shared by all loggers.
 */
abstract class BaseLogger<T>(
  protected val encoder: LogSerializer<T>
) {

  /**
   * Handles a single log record.
   */
  abstract fun log(record: LogRecord)
}
