package app.driver

internal object OrderEditMapper {

    /**
     * Only the message is carried over.
     */
    fun OrderEditUpdateNotifyDataResponse.toOrderEdit(): OrderEditUpdateResult =
        OrderEditUpdateResult(msg)
}
