package app.driver

/**
 * Has no members; it only tags implementing types.
 */
interface MarkerInterface
