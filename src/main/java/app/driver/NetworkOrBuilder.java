package app.driver;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * What a MonitorMetric message and its builder both offer for reading (protobuf-lite's OrBuilder).
 */
public interface NetworkOrBuilder extends MessageLiteOrBuilder {
}
