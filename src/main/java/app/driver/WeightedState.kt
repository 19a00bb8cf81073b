/*
 * Pairs an Idle or Active state with a Float weight; toString overrides the generated form.
 */
package app.driver

data class WeightedState(
    val state: StateKind,
    val weight: Float,
) {
    override fun toString(): String = "hqo(OOoO=$state, OOOo=$weight)"

    sealed class StateKind {
        object Idle : StateKind()
        object Active : StateKind()
    }
}
