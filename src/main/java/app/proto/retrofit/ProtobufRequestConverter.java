/*
 * Serializes a protobuf message with toByteArray into an OkHttp request body tagged
 * application/x-protobuf, for use as a Retrofit request converter.
 */
package app.proto.retrofit;

import com.google.protobuf.MessageLite;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class ProtobufRequestConverter<T extends MessageLite> implements Converter {

    public static final MediaType PROTO_MEDIA_TYPE = MediaType.Companion.parse("application/x-protobuf");

    @Override
    public Object convert(Object value) throws IOException {
        // Any value that is not a MessageLite fails here with ClassCastException.
        MessageLite messageLite = (MessageLite) value;
        byte[] bytes = messageLite.toByteArray();
        return RequestBody.create(PROTO_MEDIA_TYPE, bytes);
    }

}
