/*
 * Runs the wrapped converter and returns only the payload from the parsed envelope.
 */
package com.pelvera.scoreinpocket.backend.converters

import okhttp3.ResponseBody

import retrofit2.Converter

class WrappedResponseBodyConverter<T>(
    private val converter: Converter<ResponseBody, WrappedResponse<T>>
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        val response = converter.convert(value)
        // A null result or a null data field throws NullPointerException here, which fails the
        // request.
        return response?.data!!
    }
}
