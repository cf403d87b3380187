/*
 * Connects protobuf-lite message types to Retrofit. When a body type is a concrete class
 * implementing MessageLite, it supplies a converter. For any other type it returns null, and
 * Retrofit then tries the next registered factory. On the response side it finds the message's
 * parser by reflection when the converter is created and hands the parser, with the extension
 * registry, to ProtobufResponseConverter.
 */
package app.proto.retrofit;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Written from its caller (ApiClient's proxy Retrofit) after Retrofit's protobuf converter
 * factory: protobuf-lite message types are written with ProtobufRequestConverter and read with
 * ProtobufResponseConverter through the class's static parser().
 */
public final class ProtoConverterFactory extends Converter.Factory {
    /**
     * Always null when the factory is built through create(). It is passed unchanged to every
     * response converter.
     */
    @Nullable
    private final ExtensionRegistryLite registry;

    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory(null);
    }

    private ProtoConverterFactory(@Nullable ExtensionRegistryLite registry) {
        this.registry = registry;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Generic types such as List<Msg> are not Class instances, so they fall through to other
        // factories.
        if (!(type instanceof Class<?>)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!MessageLite.class.isAssignableFrom(c)) {
            return null;
        }
        Parser<MessageLite> parser;
        try {
            // getDeclaredMethod finds only a parser() declared on the class itself. Invoking it
            // with a null receiver requires the method to be static.
            Method method = c.getDeclaredMethod("parser");
            @SuppressWarnings("unchecked")
            Parser<MessageLite> p = (Parser<MessageLite>) method.invoke(null);
            parser = p;
        } catch (InvocationTargetException e) {
            // An exception thrown inside parser() is unwrapped and rethrown with the original
            // exception as the cause.
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            // A message class without a reachable parser() fails here, when the converter is
            // created, and not on each response.
            throw new IllegalArgumentException("Found a protobuf message but " + c.getName() + " had no parser() method.");
        }
        return new ProtobufResponseConverter<>(parser, registry);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        }
        if (!MessageLite.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        // The request side needs no parser, and a new converter is created on every call.
        return new ProtobufRequestConverter<>();
    }
}
