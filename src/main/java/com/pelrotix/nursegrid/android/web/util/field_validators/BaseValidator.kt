/*
 * Base for input validators that report on a TextInputLayout. Subclasses implement isValid and set
 * mErrorMessage, and callers use validate. validate checks for empty input first, then calls
 * isValid, and sets or clears the container's error text. If a subclass sets mEmptyMessage to
 * null, empty input is passed to isValid instead.
 */
package com.pelrotix.nursegrid.android.web.util.field_validators

import com.google.android.material.textfield.TextInputLayout
import com.pelrotix.nursegrid.android.web.R

abstract class BaseValidator(errorContainer: TextInputLayout){
    @JvmField
    var mErrorMessage: String = ""
    @JvmField
    var mErrorContainer: TextInputLayout = errorContainer
    @JvmField
    var mEmptyMessage: String? = errorContainer.resources.getString(R.string.required_field)

    abstract fun isValid(s: CharSequence?): Boolean

    fun validate(s: CharSequence?): Boolean {
        // Because the empty check comes first, isValid never gets null or empty input while
        // mEmptyMessage is set.
        return if (mEmptyMessage != null && (s == null || s.isEmpty())) {
            mErrorContainer.error = mEmptyMessage
            false
        } else if (isValid(s)) {
            mErrorContainer.error = null
            true
        } else {
            // Shows whatever message the subclass last put in mErrorMessage.
            mErrorContainer.error = mErrorMessage
            false
        }
    }

    fun clearError(){
        mErrorContainer.error = null
    }

    companion object{

        /**
         * Returns true if the collection is null or empty.
         */
        @JvmStatic
        fun isEmptyOrNull(listObj: Collection<*>?): Boolean {
            return (listObj == null || listObj.isEmpty())
        }
    }
}
