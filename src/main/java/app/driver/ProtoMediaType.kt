package app.driver

/**
 * The content type of protobuf request bodies.
 */
object ProtoMediaType {
    val mediaType: ContentType = ContentType.parse("application/x-protobuf")
}
