/*
 * Parses a Retrofit response body into a protobuf message using the supplied parser and optional
 * extension registry.
 */
package app.proto.retrofit;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ProtobufResponseConverter<T extends MessageLite> implements Converter {

    public final Parser<T> parser;
    @Nullable
    public final ExtensionRegistryLite extensionRegistry;

    public ProtobufResponseConverter(Parser<T> parser, @Nullable ExtensionRegistryLite extensionRegistry) {
        this.parser = parser;
        this.extensionRegistry = extensionRegistry;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        try {
            // Reads the whole body into memory, then uses the registry overload only when a
            // registry was given.
            return extensionRegistry == null ? parser.parseFrom(body.source().readByteArray()) : parser
                    .parseFrom(body.source().readByteArray(), extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Malformed data surfaces as an unchecked RuntimeException rather than an IOException.
            throw new RuntimeException(e);
        } finally {
            // Runs on success and on failure, so the body is closed on every path.
            body.close();
        }
    }

}
