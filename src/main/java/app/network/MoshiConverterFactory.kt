/*
 * Builds Retrofit converters backed by one Moshi instance. For each body type, it asks Moshi for
 * an adapter limited by the JsonQualifier annotations present. That adapter is wrapped in
 * MoshiRequestBodyConverter for outgoing bodies or in MoshiResponseBodyConverter for incoming
 * ones. The lenient, failOnUnknown and serializeNulls flags, when true, each replace the adapter
 * with Moshi's matching variant before wrapping.
 */
package app.network

import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Collections
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A [Converter.Factory] which uses Moshi for Json to and from Object(s).
 *
 * Because Moshi is so flexible in the types it supports, this converter assumes that it can handle
 * all types. If you are mixing adapters for different formats, then you must add this implementation
 * last.
 */
class MoshiConverterFactory(
    private val moshi: Moshi
) : Converter.Factory() {
    private val lenient: Boolean = false
    private val failOnUnknown: Boolean = false
    private val serializeNulls: Boolean = false

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Qualifiers come from the method's annotations, so only those marked @JsonQualifier
        // change which adapter Moshi returns.
        val qualifiers = QualifierUtil.getQualifiers(annotations)
        var adapter = moshi.adapter<Any>(type, qualifiers)

        if (lenient) {
            adapter = adapter.lenient()
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown()
        }
        if (serializeNulls) {
            adapter = adapter.serializeNulls()
        }
        return MoshiResponseBodyConverter(adapter)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Request qualifiers are taken only from the body parameter's annotations;
        // methodAnnotations is not read.
        val qualifiers = QualifierUtil.getQualifiers(parameterAnnotations)
        var adapter = moshi.adapter<Any>(type, qualifiers)

        if (lenient) {
            adapter = adapter.lenient()
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown()
        }
        if (serializeNulls) {
            adapter = adapter.serializeNulls()
        }
        return MoshiRequestBodyConverter(adapter)
    }

    companion object QualifierUtil {
        fun getQualifiers(annotations: Array<out Annotation>): Set<Annotation> {
            var result: MutableSet<Annotation>? = null
            for (annotation in annotations) {
                if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
                    if (result == null) {
                        result = mutableSetOf()
                    }
                    result.add(annotation)
                }
            }

            return when {
                result != null -> Collections.unmodifiableSet(result)
                else -> emptySet()
            }
        }
    }
}
