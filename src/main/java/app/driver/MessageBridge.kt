/*
 * Process-wide bridge that wraps outgoing messages in a tagged map, serialises the map to JSON and
 * hands the text to one shared WebSocketClient.
 */
package app.driver

object MessageBridge : BridgeContract.BridgeRegistry {
    private val socketClient: WebSocketClient
    /**
     * Registered bridge listeners; addListener and removeListener only change this list.
     */
    private val listeners: MutableList<BridgeContract.BridgeListener> = ArrayList()

    init {
        socketClient = WebSocketClient()
        socketClient.setListener(object : WebSocketClient.SocketListener() {
        })
    }

    fun addListener(listener: BridgeContract.BridgeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BridgeContract.BridgeListener) {
        listeners.remove(listener)
    }

    override fun sendMessage(message: BridgeMessage) {
        // Regular messages are tagged "1" with the message under "data", while requestJs uses the
        // tag "getjs" together with the paladinId.
        val msg: HashMap<String, Any> = HashMap()
        msg.put("tag", "1")
        msg.put("data", message)
        this.postToSocket(msg)
    }

    override fun requestJs(paladinId: String) {
        val msg: HashMap<String, Any> = HashMap()
        msg.put("tag", "getjs")
        msg.put("paladinId", paladinId)
        this.postToSocket(msg)
    }

    private fun postToSocket(msg: HashMap<String, Any>) {
        val strJson: String = JsonUtils.toJson3(msg)
        socketClient.send(strJson)
    }
}
