package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import androidx.lifecycle.Observer

/**
 * A general purpose observer class. To use, pass a lambda function as constructor parameter
 * of parameter type <T> to allow reactive pattern inside observer anonymous class.
 */
class EducationDetailsFragmentObserver<T>(private val function: (T) -> Unit) :
    Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is EducationDetailsFragmentObserver<*> && function == other.function

    /**
     * Matches equals, so wrappers of one lambda instance share a hash and can stand in for each
     * other in removeObserver.
     */
    override fun hashCode(): Int = function.hashCode()
}
