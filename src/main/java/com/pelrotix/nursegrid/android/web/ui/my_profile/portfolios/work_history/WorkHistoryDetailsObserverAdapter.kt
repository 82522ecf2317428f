/*
 * Wraps a lambda as a lifecycle Observer: onChanged passes each emitted value straight to it, and
 * equals and hashCode defer to the wrapped function, so two wrappers around the same function
 * compare equal and hash alike.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class WorkHistoryDetailsObserverAdapter(
        private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
