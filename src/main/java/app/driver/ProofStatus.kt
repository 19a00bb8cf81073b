package app.driver

/** A proof step's status, as the number the server uses for it. */
interface ProofStatus {
    val value: Int
}
