/*
 * Runs the change-password screen: three password fields, each with a show/hide toggle, live rule
 * checks on the new password, and gating so the new field is enabled only while the current one is
 * non-blank and the confirm field only while the new one passes PasswordValidator. Every keystroke
 * sends the three current values to MyAccountActivity.updatePasswordChangeListener. The host calls
 * handleMenuClick to submit: new and confirm must match, then the trimmed current and new
 * passwords are SHA-256 hashed and handed to the view model. Two observed LiveData streams hide
 * the loading animation and report errors or success. handleOnBackClick reads isDataSaved to
 * decide whether to warn about unsaved changes.
 */
package com.pelrotix.nursegrid.android.web.ui.my_account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.common.hash.Hashing
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.ChangePasswordLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.PasswordValidator
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.nio.charset.StandardCharsets

class ChangePasswordFragment : BaseFragment() {
    private var binding: ChangePasswordLayoutBinding? = null
    private var mNGDataManager: NGDataManager? = null
    private lateinit var viewModel: ChangePasswordViewModel
    /**
     * Set by handleMenuClick and cleared by a status error; when true and the new or confirm field
     * has text, handleOnBackClick leaves without the unsaved-changes dialog.
     */
    private var isDataSaved = false
    /**
     * Built once per fragment instance; the same service feeds both mNGDataManager and the view
     * model factory.
     */
    private val mNGService = NGApiService.ServiceCreator.newService(Gson())

    // Default status of password visibility
    private var currentPasswordVisibilityStatus = R.drawable.slashed_eye_icon
    /**
     * Each visibility field holds the drawable id now shown on its toggle, so one value tracks
     * both icon and state: slashed eye means masked, blue eye means revealed.
     */
    private var newPasswordVisibilityStatus = R.drawable.slashed_eye_icon
    private var confirmPasswordVisibilityStatus = R.drawable.slashed_eye_icon

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.change_password_layout, container, false)
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        setHasOptionsMenu(true)
        // setupViewModel must run before setupObserver, because the observers read the lateinit
        // viewModel and would throw if it were unset.
        setupViewModel()
        setupObserver()
        setViewClickListeners()

        return binding?.root
    }

    private fun setViewClickListeners() {
        binding?.currentPasswordShowHideImageview?.setOnClickListener {
            showCurrentPasswordText()
        }

        binding?.newPasswordShowHideImageview?.setOnClickListener {
            showNewPasswordText()
        }

        binding?.confirmPasswordShowHideImageview?.setOnClickListener {
            showConfirmPasswordText()
        }

        // Only shows the rules panel on focus; nothing here hides it again when focus leaves.
        binding?.editTextNewPassword?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding?.passwordValidationLayout?.passwordValidationLayout?.visibility =
                    View.VISIBLE
            }
        }

        // Forwards the trimmed current and new values with the raw confirm text, so trailing
        // spaces typed in the confirm field reach the activity unchanged.
        binding?.editTextNewPasswordConfirm?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (activity is MyAccountActivity) {
                    val activity = activity as MyAccountActivity
                    activity.updatePasswordChangeListener(
                        binding?.editTextCurrentPassword?.text.toString().trim(),
                        binding?.editTextNewPassword?.text.toString().trim(),
                        s.toString()
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // On each change, refreshes the five rule icons, re-gates the confirm field, then forwards
        // the values; the new value is sent untrimmed while the other two are trimmed.
        binding?.editTextNewPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updatePasswordValidationRuleViews(s.toString())
                updateConfirmPasswordViews(s.toString())

                if (activity is MyAccountActivity) {
                    val activity = activity as MyAccountActivity
                    activity.updatePasswordChangeListener(
                        binding?.editTextCurrentPassword?.text.toString().trim(),
                        s.toString(),
                        binding?.editTextNewPasswordConfirm?.text.toString().trim()
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // A blank current password (empty or only spaces) disables the new field; the title color
        // is set only when text is present and is not reset when the field is cleared.
        binding?.editTextCurrentPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank()) {
                    binding?.editTextNewPassword?.isEnabled = false
                } else {
                    binding?.newPasswordTitle?.setTextColor(mContext.getColor(R.color.trolley_grey))
                    binding?.editTextNewPassword?.isEnabled = true
                }

                if (activity is MyAccountActivity) {
                    val activity = activity as MyAccountActivity
                    activity.updatePasswordChangeListener(
                        s.toString(),
                        binding?.editTextNewPassword?.text.toString().trim(),
                        binding?.editTextNewPasswordConfirm?.text.toString().trim()
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Example: if the validator rejects the new text, the confirm title turns lavender grey and
     * the confirm field is disabled, though any text already in it stays.
     */
    private fun updateConfirmPasswordViews(password: String) {
        val isValid = PasswordValidator.isValidPassword(password)
        val colorId = if (isValid)
            mContext.getColor(R.color.trolley_grey)
        else
            mContext.getColor(R.color.lavender_grey)

        binding?.confirmPasswordTitle?.setTextColor(colorId)
        binding?.editTextNewPasswordConfirm?.isEnabled = isValid
    }

    /**
     * Removing the transformation reveals the text and a PasswordTransformationMethod masks it
     * again; afterwards the caret is put after the last character, for example at index 6 for a
     * six-character entry.
     */
    private fun showCurrentPasswordText() {
        if (currentPasswordVisibilityStatus == R.drawable.slashed_eye_icon) {
            // Show Password
            binding?.editTextCurrentPassword?.transformationMethod = null
            binding?.currentPasswordShowHideImageview?.setImageResource(R.drawable.blue_eye_icon)
            currentPasswordVisibilityStatus = R.drawable.blue_eye_icon
        } else {
            // Hide Password
            binding?.editTextCurrentPassword?.transformationMethod = PasswordTransformationMethod()
            binding?.currentPasswordShowHideImageview?.setImageResource(R.drawable.slashed_eye_icon)
            currentPasswordVisibilityStatus = R.drawable.slashed_eye_icon
        }
        binding?.editTextCurrentPassword?.text?.length?.let {
            binding?.editTextCurrentPassword?.setSelection(it)
        }
    }

    /**
     * Same toggle as for the current password, applied to the new-password field and its icon.
     */
    private fun showNewPasswordText() {
        if (newPasswordVisibilityStatus == R.drawable.slashed_eye_icon) {
            // Show Password
            binding?.editTextNewPassword?.transformationMethod = null
            binding?.newPasswordShowHideImageview?.setImageResource(R.drawable.blue_eye_icon)
            newPasswordVisibilityStatus = R.drawable.blue_eye_icon
        } else {
            // Hide Password
            binding?.editTextNewPassword?.transformationMethod = PasswordTransformationMethod()
            binding?.newPasswordShowHideImageview?.setImageResource(R.drawable.slashed_eye_icon)
            newPasswordVisibilityStatus = R.drawable.slashed_eye_icon
        }
        binding?.editTextNewPassword?.text?.length?.let {
            binding?.editTextNewPassword?.setSelection(it)
        }
    }

    /**
     * Same toggle again, applied to the confirm field and its icon.
     */
    private fun showConfirmPasswordText() {
        if (confirmPasswordVisibilityStatus == R.drawable.slashed_eye_icon) {
            // Show Password
            binding?.editTextNewPasswordConfirm?.transformationMethod = null
            binding?.confirmPasswordShowHideImageview?.setImageResource(R.drawable.blue_eye_icon)
            confirmPasswordVisibilityStatus = R.drawable.blue_eye_icon
        } else {
            // Hide Password
            binding?.editTextNewPasswordConfirm?.transformationMethod = PasswordTransformationMethod()
            binding?.confirmPasswordShowHideImageview?.setImageResource(R.drawable.slashed_eye_icon)
            confirmPasswordVisibilityStatus = R.drawable.slashed_eye_icon
        }
        binding?.editTextNewPasswordConfirm?.text?.length?.let {
            binding?.editTextNewPasswordConfirm?.setSelection(it)
        }
    }

    /**
     * Public entry point for the host's save action, which is why the fragment asks for an options
     * menu.
     */
    fun handleMenuClick() {
        val confirmPassword = binding?.editTextNewPasswordConfirm?.text?.toString()?.trim()
        var isSaved = false
        // The trimmed text is null only when the binding or the confirm view is null; an empty
        // field still gives "" and goes on to the match check.
        if (confirmPassword != null) {
            // The match compares untrimmed text, but the hashes below use trimmed values, so "abc
            // " in both new and confirm passes and is hashed as "abc".
            if (isPasswordMatch()) {
                // Guava's HashCode.toString gives lowercase hex, so each hash sent is a
                // 64-character string, since SHA-256 yields 32 bytes.
                val oldPasswordHash = Hashing.sha256().hashString(binding?.editTextCurrentPassword?.text.toString().trim(), StandardCharsets.UTF_8).toString()
                val newPasswordHash = Hashing.sha256().hashString(binding?.editTextNewPassword?.text.toString().trim(), StandardCharsets.UTF_8).toString()

                viewModel.updateUserPassword(oldPasswordHash, newPasswordHash)
                isSaved = true
            } else {
                DialogBuilder(mContext, mContext.getString(R.string.error), mContext.getString(R.string.new_password_mismatch_msg))
            }
        } else {
            DialogBuilder(mContext, mContext.getString(R.string.invalid_password), mContext.getString(R.string.invalid_password_msg))
        }
        // This flag is set as soon as the request is issued, before any response arrives, and is
        // cleared by a mismatch, a missing field or a refused request.
        isDataSaved = isSaved
    }

    /**
     * Exact, case-sensitive comparison of the raw strings: "Abc" against "abc" or "abc " is a
     * mismatch.
     */
    private fun isPasswordMatch(): Boolean {
        return binding?.editTextNewPasswordConfirm?.text.toString() == binding?.editTextNewPassword?.text.toString()
    }

    /**
     * Only the new and confirm fields count as unsaved input; text typed only in the
     * current-password field lets the user leave at once.
     */
    fun handleOnBackClick() {
        if (binding?.editTextNewPasswordConfirm?.text.toString().isNotEmpty() ||
            binding?.editTextNewPassword?.text.toString().isNotEmpty()) {
            if (!isDataSaved) {
                // Display unsaved changes dialog
                DialogBuilder(mContext,
                    resources.getString(R.string.unsaved_changes),
                    resources.getString(R.string.unsaved_changes_message),
                    resources.getString(R.string.no),
                    resources.getString(R.string.yes),
                    object : DialogBuilder.DialogCallback {
                        // Choosing to continue runs the activity's back handling without resetting
                        // the action bar title here, unlike the direct paths below.
                        override fun callbackPositive() {
                            // Dialog continue to move away
                            activity?.onBackPressed()
                        }
                        // Declining closes the dialog and keeps the user on the form with their
                        // input intact.
                        override fun callbackNegative() {
                            return
                        }
                    })
            } else {
                (activity as MyAccountActivity?)?.setActionBarTitle(R.string.my_account)
                requireActivity().onBackPressed()
            }
        } else {
            (activity as MyAccountActivity?)?.setActionBarTitle(R.string.my_account)
            requireActivity().onBackPressed()
        }
    }

    /**
     * Scoped to this fragment, so the view model and its LiveData survive configuration changes
     * but not the fragment's removal.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[ChangePasswordViewModel::class.java]
    }

    /**
     * Both observers use viewLifecycleOwner, so updates stop when the fragment's view is
     * destroyed.
     */
    private fun setupObserver() {
        viewModel.getStatus().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    // A failed request clears the saved flag, so a later back press with text
                    // present shows the unsaved-changes dialog again.
                    isDataSaved = false
                    showErrorView(R.string.pwd_error_title, R.string.pwd_error_msg)
                }
                else -> {
                }
            }
        }

        viewModel.passwordUpdateResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // The cast has no type check, unlike the text watchers, so this branch expects
                    // MyAccountActivity as the host.
                    val activity = activity as MyAccountActivity
                    activity.showWarningOnPasswordUpdate()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    // If the error carries no message, the loading animation is hidden and nothing
                    // else is shown.
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Re-evaluates all five rules from scratch on every keystroke; each row gets an approved or
     * not_approved icon in its left compound-drawable slot, with no drawable in the other three
     * slots.
     */
    private fun updatePasswordValidationRuleViews(password: String) {
        binding?.passwordValidationLayout?.atLeastEightCharsView?.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when {
                    PasswordValidator.isMinimumLength(password) -> R.drawable.approved
                    else -> R.drawable.not_approved
                }
            ),
            null,
            null,
            null
        )

        binding?.passwordValidationLayout?.containsUpperCaseView?.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when {
                    PasswordValidator.hasUpperCaseCharacter(password) -> R.drawable.approved
                    else -> R.drawable.not_approved
                }
            ),
            null,
            null,
            null
        )

        binding?.passwordValidationLayout?.containsLowerCaseView?.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when {
                    PasswordValidator.hasLowerCaseCharacter(password) -> R.drawable.approved
                    else -> R.drawable.not_approved
                }
            ),
            null,
            null,
            null
        )

        binding?.passwordValidationLayout?.containsSpecialCharView?.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when {
                    PasswordValidator.hasSpecialCharacter(password) -> R.drawable.approved
                    else -> R.drawable.not_approved
                }
            ),
            null,
            null,
            null
        )

        binding?.passwordValidationLayout?.containsNumberView?.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when {
                    PasswordValidator.hasNumberCharacter(password) -> R.drawable.approved
                    else -> R.drawable.not_approved
                }
            ),
            null,
            null,
            null
        )
    }

    /**
     * Factory without arguments; the fragment keeps no state in a Bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ChangePasswordFragment()
    }
}
