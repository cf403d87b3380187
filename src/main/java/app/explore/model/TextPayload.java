/*
 * A protobuf-lite message holding one string in field 1. dynamicMethod dispatches on the ordinal
 * of the requested operation: returning the default instance, merging through a visitor, parsing
 * from a stream, creating instances or builders, and lazily creating the parser. writeTo and
 * getSerializedSize both omit an empty string, so the empty default is never written. The static
 * block builds the immutable DEFAULT_INSTANCE that builders and the parser start from.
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

public final class TextPayload extends GeneratedMessageLite<TextPayload, TextPayload.TextPayloadBuilder> implements MessageLiteOrBuilder {
    public static final TextPayload DEFAULT_INSTANCE;
    public static volatile Parser<TextPayload> PARSER;
    public String text_ = "";

    public static final class TextPayloadBuilder extends GeneratedMessageLite.Builder<TextPayload, TextPayloadBuilder> implements MessageLiteOrBuilder {
        public TextPayloadBuilder() {
            super(TextPayload.DEFAULT_INSTANCE);
        }

        public TextPayloadBuilder(BuilderToken token) {
            super(TextPayload.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals 3 and 6 produce no instance: 3 returns null and 6 falls through to return
        // DEFAULT_INSTANCE.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TextPayload other = (TextPayload) arg1;
                // Presence is judged by non-emptiness, so an empty string on either side counts as
                // unset when merging.
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (true) {
                    try {
                        // Tag 0 signals end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                            if (tag == 10) {
                                this.text_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                break;
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions, and a plain IOException is
                        // first wrapped as InvalidProtocolBufferException so callers see one type.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new TextPayload();
            case 5:
                return new TextPayloadBuilder(null);
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile field creates only one parser even under
                // concurrent first calls.
                if (PARSER == null) {
                    synchronized (TextPayload.class) {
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
        if (!this.text_.isEmpty()) {
            output.writeString(1, this.text_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed; once computed, the size is cached in
        // memoizedSerializedSize.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.text_.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.text_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static void setText(TextPayload payload, String value) {
        if (value == null) {
            // Throwing null raises a NullPointerException, so null is rejected.
            throw null;
        }
        payload.text_ = value;
    }

    static {
        TextPayload textPayload = new TextPayload();
        DEFAULT_INSTANCE = textPayload;
        // Frozen so the shared default cannot be changed through it.
        textPayload.makeImmutable();
    }
}
