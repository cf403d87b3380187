/*
 * Marker interface over a protobuf message or builder; it adds no methods.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
