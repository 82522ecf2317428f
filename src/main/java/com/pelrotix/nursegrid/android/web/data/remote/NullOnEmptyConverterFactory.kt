/*
 * Lets Retrofit calls whose reply body is empty yield null instead of a parse error from the next
 * converter.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Turns a response body of length 0 into null; any other body goes to the next converter (Gson).
 */
class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val delegate: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter(this, type, annotations)
        // contentLength is -1 when the length is unknown, so only a body declared as exactly 0
        // bytes is short-circuited.
        return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else delegate.convert(body) }
    }
}
