/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package app.driver;

public final class RecordOrderDetailPlaceholder {}
