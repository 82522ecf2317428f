/*
 * Adapts an (Any?) -> Unit function to a LiveData Observer that passes each value to it. Equality
 * and hash come from the wrapped function, so two adapters around the same function are equal, and
 * LiveData's equality lookup lets either one remove the other's registration.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification

import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(private val function: Function1<Any?, Unit>) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        return (other is androidx.lifecycle.Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
