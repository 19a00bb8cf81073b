package app.driver;

/** The monitor object FileConfig keeps for its instance; it has no members of its own. */
final class FileConfigLock {
}
