package app.driver

/**
 * Base of the order detail results (OrderDetailResult); it adds no members of its own.
 */
abstract class OrderCompleteDefaults
