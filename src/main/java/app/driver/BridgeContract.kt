package app.driver

/**
 * The debug bridge between the Paladin JS engine and a development panel: the registry sends
 * engine log lines and script requests out, listeners are the panels that watch it.
 */
interface BridgeContract {

    interface BridgeRegistry {
        fun sendMessage(message: BridgeMessage)

        fun requestJs(paladinId: String)
    }

    /** A panel that watches the bridge (PanelFragment, MessageBridge's listeners). */
    interface BridgeListener
}
