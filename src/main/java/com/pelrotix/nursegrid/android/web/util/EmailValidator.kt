/*
 * Validates email addresses; the null-or-empty test runs first, so the pattern matcher is never
 * handed null.
 */
package com.pelrotix.nursegrid.android.web.util

import android.util.Patterns

object EmailValidator {

    /**
     * True for a non-empty address that matches the platform's email pattern.
     */
    fun isValidEmail(email: CharSequence?): Boolean {
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
