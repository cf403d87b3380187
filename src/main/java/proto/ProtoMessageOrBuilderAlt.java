/*
 * Second marker interface over MessageLiteOrBuilder; it declares no members of its own.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilderAlt extends MessageLiteOrBuilder {
}
