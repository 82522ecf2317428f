/*
 * Checks a password against five regex rules, each compiled anew on every call, and accepts it
 * only when all of them hold.
 */
package com.pelrotix.nursegrid.android.web.util

object PasswordValidator {
    //Regex password rules
    const val passwordLowerCase = ".*[a-z].*"
    const val passwordUpperCase = ".*[A-Z].*"
    /**
     * Only these listed ASCII symbols count as special; an underscore or a hyphen does not.
     */
    const val passwordSpecialCharacter = ".*[!@#\\$%^&*(),.?\\\":{}|<>].*"
    const val passwordNumber = ".*[\\d].*"
    const val passwordMinLength = ".{8,}"

    /**
     * Regex.matches needs the whole string to match, hence the .* wrappers; for example Abcdef1!
     * passes, while abcdef1! fails the uppercase rule.
     */
    fun isValidPassword(password: String) : Boolean =
        isMinimumLength(password)
                && hasUpperCaseCharacter(password)
                && hasLowerCaseCharacter(password)
                && hasSpecialCharacter(password)
                && hasNumberCharacter(password)

    fun isMinimumLength(password: String) = passwordMinLength.toRegex().matches(password)

    fun hasUpperCaseCharacter(password: String) = passwordUpperCase.toRegex().matches(password)

    fun hasLowerCaseCharacter(password: String) = passwordLowerCase.toRegex().matches(password)

    fun hasSpecialCharacter(password: String) = passwordSpecialCharacter.toRegex().matches(password)

    fun hasNumberCharacter(password: String) = passwordNumber.toRegex().matches(password)

}
