package app.driver;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * What an OnlineLog message and its builder both offer for reading (protobuf-lite's OrBuilder).
 */
public interface LogReqOrBuilder extends MessageLiteOrBuilder {
}
