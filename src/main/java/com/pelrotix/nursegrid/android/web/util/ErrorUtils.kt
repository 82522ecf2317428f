/*
 * Turns a Throwable into a message for display. HTTP errors are read from the response body as a
 * RestError, and JSON syntax errors get a fixed label. I/O errors use their own message.
 * Non-Exception throwables are tried as ErrorResponse JSON before their raw message is used. Every
 * other case, including null, returns an empty string.
 */
package com.pelrotix.nursegrid.android.web.util

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelrotix.nursegrid.android.web.data.model.ErrorResponse
import com.pelrotix.nursegrid.android.web.data.model.RestError
import java.io.IOException
import retrofit2.HttpException

object ErrorUtils {
    fun parseError(e:Throwable?): String? {
        var error: String? = ""
        if (e is HttpException) {
            try {
                if (e.response() != null) {
                    // The text prefers errorMessage over message. It stays empty if Gson yields
                    // null for a null or empty body, or if neither field is set.
                    val errorBodyDcStr = e.response()?.errorBody()?.string()
                    val errResponse = Gson().fromJson(errorBodyDcStr, RestError::class.java)
                    if (errResponse?.getErrorMessage() != null) {
                        error = errResponse.getErrorMessage()
                    } else if (errResponse?.getMessage() != null) {
                        error = errResponse.getMessage()
                    }
                }
            } catch (ex: Exception) {
                error = ex.localizedMessage
                Log.d("ParseThrowable", "Error parsing throwable :\n$error")
            }
        } else if (e is JsonSyntaxException) {
            error = "JsonSyntaxException"
        } else if (e is IOException) {
            error = e.localizedMessage
        } else if (e !is Exception && e != null) {
            // The message may hold a JSON error response
            val message = e.localizedMessage
            if (message != null) {
                try {
                    // component4 is ErrorResponse's fourth data-class property. When it is null or
                    // parsing fails, the raw message is returned.
                    error = Gson().fromJson(message,
                            ErrorResponse::class.java).component4()

                    if (error != null) {
                        return error
                    }
                } catch (ex: Exception) {
                    Log.d("ParseThrowable", "Error parsing throwable :\n$message")
                }
                error = message
            }
        }
        return error
    }
}
