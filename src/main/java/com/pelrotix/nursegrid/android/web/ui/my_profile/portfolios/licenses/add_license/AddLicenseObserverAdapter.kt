/*
 * Adapts a plain Kotlin lambda into a LiveData Observer that hands each emitted value straight to
 * it.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AddLicenseObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap the same function, and hashCode follows that function
     * so the two stay consistent.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
