/*
 * Adapts Retrofit's Gson conversion to responses whose payload is wrapped in an envelope. For each
 * requested type T, Gson is asked to parse WrappedResponse<T>, and WrappedResponseBodyConverter
 * then returns only the data field. Only responses are handled here; request bodies are left to
 * the base Factory and other registered factories.
 */
package com.pelvera.scoreinpocket.backend.converters

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WrappedConverterFactory(private val gsonConverterFactory: GsonConverterFactory) :
    Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Parses the body as WrappedResponse<type> so the payload can be unwrapped
        val wrappedType = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> = arrayOf(type)

            // A null owner type marks WrappedResponse as a top-level class for Gson's type
            // resolution.
            override fun getOwnerType(): Type? = null

            override fun getRawType(): Type = WrappedResponse::class.java
        }
        // The cast is unchecked; the element type is erased to Any, but Gson still parses using
        // the real type argument.
        val converter: Converter<ResponseBody, WrappedResponse<Any>> =
            gsonConverterFactory.responseBodyConverter(
                wrappedType,
                annotations,
                retrofit
            ) as Converter<ResponseBody, WrappedResponse<Any>>

        return WrappedResponseBodyConverter(converter)
    }
}
