/*
 * Singleton function object, passable wherever a (String) -> String is expected.
 */
package com.pelrotix.nursegrid.android.web.ui.base

object UppercaseFunction : (String) -> String {
    override fun invoke(input: String): String {
        // Uses the invariant locale, so results don't vary by device language.
        return input.uppercase()
    }
}
