/*
 * Empty final class; no fields, methods or constructors are declared.
 */
package app.driver;

public final class ModuleHolder {}
