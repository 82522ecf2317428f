package com.pelrotix.nursegrid.android.web.ui.calendar.list_view

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as a LiveData [Observer]; wrappers of the same function compare equal */
internal class AgendaObserver<T>(
    private val function: (T) -> Unit
): Observer<T>, FunctionAdapter {
    /**
     * Equality follows the wrapped function. A new wrapper around the same function can therefore
     * remove an observer registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Kept consistent with equals, so hash-based lookups match wrappers of the same function.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
