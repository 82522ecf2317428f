/*
 * Adapts a Kotlin function to a LiveData Observer. The wrapper takes its equality and hash from
 * the wrapped function, so two wrappers around one function instance count as the same observer.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverWrapper<T>(private val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
