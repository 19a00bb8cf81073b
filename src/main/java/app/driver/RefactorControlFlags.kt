package app.driver

/**
 * Has no members or state, so every instance is interchangeable.
 */
class RefactorControlFlags
