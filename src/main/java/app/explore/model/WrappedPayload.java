/*
 * A protobuf-lite message with a nested Payload in field 1 and a type URL string in field 2.
 * dynamicMethod answers the library's operation requests by ordinal. It merges both fields through
 * a visitor and parses from a stream, where repeated occurrences of field 1 merge into the earlier
 * payload instead of replacing it. writeTo emits field 1 then field 2, skipping a null payload and
 * an empty string. getSerializedSize adds up the same two parts and caches the total. A static
 * block creates the immutable DEFAULT_INSTANCE used by the builder and parser.
 */
package app.explore.model;

import app.lib.protobuf.CodedInputStream;
import app.lib.protobuf.CodedOutputStream;
import app.lib.protobuf.ExtensionRegistryLite;
import app.lib.protobuf.GeneratedMessageLite;
import app.lib.protobuf.InvalidProtocolBufferException;
import app.lib.protobuf.MessageLiteOrBuilder;
import app.lib.protobuf.Parser;

import java.io.IOException;

public final class WrappedPayload extends GeneratedMessageLite<WrappedPayload, WrappedPayload.WrappedPayloadBuilder> implements MessageLiteOrBuilder {
    public static final WrappedPayload DEFAULT_INSTANCE;
    public static volatile Parser<WrappedPayload> PARSER;
    public Payload payload_;
    public String typeUrl_ = "";

    public static final class WrappedPayloadBuilder extends GeneratedMessageLite.Builder<WrappedPayload, WrappedPayloadBuilder> implements MessageLiteOrBuilder {
        public WrappedPayloadBuilder(BuilderToken token) {
            super(WrappedPayload.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                WrappedPayload other = (WrappedPayload) arg1;
                // The visitor decides how the two nested messages combine; either may be null.
                this.payload_ = visitor.visitMessage(this.payload_, other.payload_);
                this.typeUrl_ = visitor.visitString(!this.typeUrl_.isEmpty(), this.typeUrl_, !other.typeUrl_.isEmpty(), other.typeUrl_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (true) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 as a length-delimited message: (1 << 3) | 2.
                            if (tag == 10) {
                                // When a payload was already read, its builder keeps the old
                                // values so the newly parsed message can be merged on top.
                                Payload.PayloadBuilder builder = this.payload_ != null ? (Payload.PayloadBuilder) this.payload_.toBuilder() : null;
                                this.payload_ = (Payload) input.readMessage(Payload.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.payload_);
                                    // buildPartial is used so a merged payload is kept without any
                                    // completeness check.
                                    this.payload_ = (Payload) builder.buildPartial();
                                }
                            } else if (tag == 18) {
                                this.typeUrl_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                break;
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure kinds leave as RuntimeException wrapping an
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new WrappedPayload();
            case 5:
                return new WrappedPayloadBuilder(null);
            case 6:
                break;
            case 7:
                // Volatile field plus the class lock ensure a single parser instance.
                if (PARSER == null) {
                    synchronized (WrappedPayload.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.payload_ != null) {
            output.writeMessage(1, this.payload_);
        }
        if (!this.typeUrl_.isEmpty()) {
            output.writeString(2, this.typeUrl_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks an uncomputed size; later calls return the cached total.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.payload_ != null) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.payload_);
        }
        if (!this.typeUrl_.isEmpty()) {
            // Added to any field 1 size, so the total covers both fields.
            size += CodedOutputStream.computeStringSize(2, this.typeUrl_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        WrappedPayload wrappedPayload = new WrappedPayload();
        DEFAULT_INSTANCE = wrappedPayload;
        wrappedPayload.makeImmutable();
    }
}
