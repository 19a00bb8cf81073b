/*
 * Holds an OkHttp client, a main-thread handler, a status that starts as CLOSE, and an optional
 * socket and listener. send passes the text to the socket whenever one is set.
 */
package app.driver

import android.os.Handler
import android.os.Looper
import com.lantatra.sdk.ws.WSClientStatus
import okhttp3.OkHttpClient
import okhttp3.WebSocket

class WebSocketClient {

    // 状态 & 资源
    private var status: WSClientStatus = WSClientStatus.CLOSE
    private var socket: WebSocket? = null

    private val handler: Handler
    private var client: OkHttpClient? = null

    // Listener
    private var listener: SocketListener? = null

    init {
        handler = Handler(Looper.getMainLooper())
        if (client == null) {
            client = OkHttpClient()
        }
    }

    fun setListener(listener: SocketListener) {
        this.listener = listener
    }

    /**
     * 发送消息
     *
     * 如果连接不可用则丢弃消息
     */
    fun send(text: String) {
        // OkHttp's send returns false when the message cannot be queued, and that result is
        // ignored here.
        socket?.send(text)
    }

    // 抽象监听类
    abstract class SocketListener {
    }

    companion object {
    }
}
