/*
 * Coroutine exception handler that prints the stack trace of each uncaught exception it receives,
 * stored under whatever key the caller passes in.
 */
package com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class PrintStackTraceExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
