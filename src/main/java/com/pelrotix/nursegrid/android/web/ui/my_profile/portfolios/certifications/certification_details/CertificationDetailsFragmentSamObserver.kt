/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value to it.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CertificationDetailsFragmentSamObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Equality and hashCode follow the wrapped function, so two wrappers around the same function
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
