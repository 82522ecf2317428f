/*
 * Checks how a failed HTTP call becomes an error Resource: a 409 response with a JSON body goes
 * through ErrorUtils.parseError and is wrapped with Resource.error. The two cases pin which body
 * field becomes the message: message when present, msg otherwise.
 */
package com.pelrotix.nursegrid.android.web.data

import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ErrorResourceTest {
    private fun httpError(body: String) =
        HttpException(Response.error<Any>(409, body.toResponseBody("application/json".toMediaType())))

    // As the view models map a failed call.
    private fun resourceFor(e: Throwable) = ErrorUtils.parseError(e)?.let { Resource.error(it, null) }

    @Test
    fun errorBodyMessageBecomesTheResourceError() {
        // Both fields are present here, and message is expected to win over msg.
        val resource = resourceFor(httpError("""{"error":true,"status":409,"message":"Shift overlaps another shift","msg":"conflict"}"""))
        // A null parse result gives a null resource, so the asserts then fail on null instead of
        // throwing.
        assertEquals(Status.ERROR, resource?.status)
        assertEquals("Shift overlaps another shift", resource?.message)
    }

    @Test
    fun msgIsUsedWhenTheBodyHasNoMessage() {
        val resource = resourceFor(httpError("""{"error":true,"status":409,"msg":"conflict"}"""))
        assertEquals("conflict", resource?.message)
    }
}
