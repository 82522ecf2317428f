/*
 * Builds Android dialogs and shows them as soon as they are constructed. Each constructor of
 * DialogBuilder assembles either an AlertDialog or a plain Dialog with a custom layout, then shows
 * it. Any button restyling happens after show(), because AlertDialog creates its button views only
 * once it is shown. The nested callback interfaces carry the user's choice back to the caller;
 * their methods run later, when a button is pressed, not inside the constructor. Button colour is
 * read through NurseGridApplication.appContext, so when that is null the buttons keep their theme
 * colours.
 */
package com.pelrotix.nursegrid.android.web.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

/**
 * Constructing an instance is how a dialog gets shown; there is no separate show step. Callers
 * normally keep the instance only to read dlg.
 */
class DialogBuilder {

    /**
     * ListDialogBuilder calls these methods for list indexes 0 and 1. Any further items in the
     * array do nothing.
     */
    interface DialogListCallback {
        fun callbackFirstOption()
        fun callbackSecondOption()
    }

    /**
     * Only the constructors taking (String?, String?), (String?, String?, Boolean) and (String?)
     * assign this field. Every other constructor leaves it null and keeps its dialog in a local
     * variable.
     */
    var dlg: AlertDialog? = null

    /**
     * Shows a message from a string resource with a single positive button. That button's empty
     * lambda does nothing except close the dialog.
     */
    constructor (context: Context?, message: Int) {
        val dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .setMessage(message)
            .setPositiveButton(
                android.R.string.yes
            ) { _, _ -> }.create()
        dialog.show()

        // The colour is applied after dialog.show(), because getButton returns null before the
        // dialog is shown. A null appContext skips the recolouring.
        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
    }

    constructor (context: Context?, title: String?, message: String?) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        // The title is wrapped in <b> and parsed as HTML so it renders bold. Any markup inside the
        // title is interpreted too, and a null title shows the literal text "null" because
        // Kotlin's string template turns null into "null".
        builder.setTitle(Html.fromHtml("<b>$title</b>", Html.FROM_HTML_MODE_LEGACY))
            .setMessage(message)
            .setPositiveButton(
                android.R.string.yes
            ) { _, _ -> }

        this.dlg = builder.create()
        if (this.dlg != null) {
            this.dlg!!.show()
        }

        // dlg is read through ?. here even though it was just assigned, because it is a mutable
        // var property that Kotlin cannot smart-cast.
        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dlg?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it) }
    }

    /**
     * Same as the title-and-message constructor, with optional centring of both texts.
     */
    constructor (context: Context?, title: String?, message: String?, centerText: Boolean) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setTitle(
            Html.fromHtml(
                "<b>$title</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
            .setMessage(message)
            .setPositiveButton(
                android.R.string.yes
            ) { _, _: Int -> }

        dlg = builder.create()
        if (dlg != null) {
            dlg?.show()
        }

        // The platform title and message TextViews are looked up after show(), since they exist
        // only then. If either one is not found, that text keeps its default alignment.
        if (centerText) {
            val titleView: TextView? = dlg?.findViewById(android.R.id.title)
            if (titleView != null) {
                titleView.gravity = Gravity.CENTER
            }
            val messageView: TextView? = dlg?.findViewById(android.R.id.message)
            messageView?.gravity = Gravity.CENTER
        }

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dlg?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it) }
    }

    /**
     * Shows an untitled message whose only button is labelled with
     * R.string.navigation_drawer_close. Pressing it simply closes the dialog.
     */
    constructor (context: Context?, message: String?) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setMessage(message)
            .setPositiveButton(R.string.navigation_drawer_close) { _, _ -> }

        dlg = builder.create()
        dlg?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlg?.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dlg?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it) }
    }

    /**
     * The title resource is resolved through appContext, not through the context argument. If
     * appContext is null, the title reads "null".
     */
    constructor (context: Context, title: Int, message: String?) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setTitle(
            Html.fromHtml(
                "<b>${NurseGridApplication.appContext?.getString(title)}</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
            .setMessage(message)
            .setPositiveButton(
                android.R.string.yes
            ) { _, _ -> }

        val dialog = builder.create()
        dialog.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it) }
    }

    /**
     * Unlike the title, the message resource is resolved through the context argument, so it does
     * not depend on appContext.
     */
    constructor (context: Context, title: Int, message: Int) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setTitle(
            Html.fromHtml(
                "<b>${NurseGridApplication.appContext?.getString(title)}</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        ).setMessage(context.getString(message))
            .setPositiveButton(
                android.R.string.yes
            ) { _, _ -> }

        val dialog = builder.create()
        dialog.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it) }
    }

    /**
     * Receives the two button outcomes. Cancelling a dialog with back or an outside tap calls
     * neither method.
     */
    interface DialogCallback {
        fun callbackPositive()
        fun callbackNegative()
    }

    /**
     * When cancellable is false, back and outside taps cannot close the dialog, so the user has to
     * answer with one of the two buttons. When it is true, cancelling closes the dialog silently.
     */
    constructor (
        context: Context?,
        title: String?,
        subtitle: String?,
        callback: DialogCallback,
        cancellable: Boolean
    ) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setTitle(
            Html.fromHtml(
                "<b>$title</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
            .setMessage(subtitle)
            .setCancelable(cancellable)
            .setPositiveButton(
                android.R.string.yes
            ) { _, _ -> callback.callbackPositive() }
            .setNegativeButton(android.R.string.no) { _, _ -> callback.callbackNegative() }

        val dialog = builder.create()
        dialog.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
        color?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
    }

    /**
     * Same as the yes/no dialog, but with caller-supplied button labels. The dialog stays
     * cancellable, so it can also close without either callback firing.
     */
    constructor (
        context: Context?,
        title: String?,
        message: String?,
        negativeButton: String?,
        positiveButton: String?,
        callback: DialogCallback
    ) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setTitle(
            Html.fromHtml(
                "<b>$title</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
            .setMessage(message)
            .setPositiveButton(
                positiveButton
            ) { _, _ -> callback.callbackPositive() }
            .setNegativeButton(negativeButton) { _, _ -> callback.callbackNegative() }

        val dialog = builder.create()
        dialog.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
        color?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
    }

    /**
     * Shows the caller's view in place of a message. Whatever the view holds must be read by the
     * caller inside the callbacks, because this class does not look at it.
     */
    constructor (
        context: Context?,
        title: Int,
        negativeButtonText: Int,
        positiveButtonText: Int,
        callback: DialogCallback,
        layout: View?
    ) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setTitle(
            Html.fromHtml(
                "<b>${NurseGridApplication.appContext?.getString(title)}</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
            .setView(layout)
            .setPositiveButton(positiveButtonText) { _, _ -> callback.callbackPositive() }
            .setNegativeButton(negativeButtonText) { _, _ -> callback.callbackNegative() }

        val dialog = builder.create()
        dialog.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
        color?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
    }

    /**
     * setCancelable(false) makes one of the two buttons the only way to close the dialog. So
     * exactly one callback fires per dialog.
     */
    constructor (
        context: Context,
        title: Int,
        message: Int,
        negativeButtonText: Int,
        positiveButtonText: Int,
        callback: DialogCallback
    ) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder
            .setCancelable(false)
            .setTitle(
                Html.fromHtml(
                    "<b>${NurseGridApplication.appContext?.getString(title)}</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            .setMessage(context.getString(message))
            .setPositiveButton(positiveButtonText) { _, _ -> callback.callbackPositive() }
            .setNegativeButton(negativeButtonText) { _, _ -> callback.callbackNegative() }

        val dialog = builder.create()
        dialog.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
        color?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
    }

    /**
     * acceptFullShift and acceptPartialShift come from the two layout buttons. onCancel comes from
     * the cancel listener, for example on back press.
     */
    interface PartialShiftDialogCallback {
        fun acceptFullShift()
        fun acceptPartialShift()
        fun onCancel()
    }

    /**
     * Uses a plain Dialog with R.layout.dialog_partial_shift instead of an AlertDialog, so button
     * wiring is done by hand through view IDs.
     */
    constructor(
        context: Context?,
        callback: PartialShiftDialogCallback
    ) {
        val dialog: Dialog? = context?.let { Dialog(it) }
        dialog?.setContentView(R.layout.dialog_partial_shift)

        val fullShiftButton: Button = dialog?.findViewById(R.id.button_full_shift) as Button
        // dialog is used without ?. from here on because the non-null cast on the previous line
        // can only succeed when dialog is non-null.
        val partialShiftButton: Button = dialog.findViewById(R.id.button_partial_shift) as Button

        fullShiftButton.setOnClickListener {
            callback.acceptFullShift()
            // Each button reports its choice first and then dismisses. dismiss() does not trigger
            // the cancel listener, so onCancel does not fire as well.
            dialog.dismiss()
        }

        partialShiftButton.setOnClickListener {
            callback.acceptPartialShift()
            dialog.dismiss()
        }

        // Outside taps are ignored, but back still cancels, and that path reaches onCancel through
        // the listener below.
        dialog.setCanceledOnTouchOutside(false)

        dialog.setOnCancelListener {
            callback.onCancel()
            it.dismiss()
        }

        dialog.show()
    }

    interface DialogManagerCallback {
        fun callbackManagerData(navigateToWebview: Boolean)
    }

    /**
     * Invite-manager dialog whose only wired control is the send button. Closing it with back
     * calls no callback.
     */
    constructor (context: Context?, callback: DialogManagerCallback) {
        val dialog: Dialog? = context?.let { Dialog(it) }
        // The no-title feature has to be requested before setContentView, or the request is
        // ignored.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_invite_manager)

        val sendButton: Button = dialog?.findViewById(R.id.button_save_manager_data) as Button

        // Showing the dialog before attaching the listener is harmless here: clicks are delivered
        // on the same main thread only after this constructor returns.
        dialog.show()

        sendButton.setOnClickListener {
            callback.callbackManagerData(true)
            dialog.dismiss()
        }
    }

    /**
     * The terms text is shown in the layout's TextView, and a null string leaves it empty. Outside
     * taps and back are both disabled, so only accept or decline closes it.
     */
    constructor(context: Context?, termsAndConditions: String?, callback: DialogCallback) {
        val dialog: Dialog? = context?.let { Dialog(it) }
        dialog?.setContentView(R.layout.dialog_terms_and_conditions)

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        val termsAndConditionsContent: TextView = dialog?.findViewById(R.id.text_terms_and_conditions_content) as TextView
        termsAndConditionsContent.text = termsAndConditions

        val okButton: Button = dialog.findViewById(R.id.button_accept_terms_and_conditions) as Button
        val declineButton: Button = dialog.findViewById(R.id.button_decline_terms_and_conditions) as Button

        okButton.setOnClickListener {
            callback.callbackPositive()
            dialog.dismiss()
        }

        declineButton.setOnClickListener {
            callback.callbackNegative()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Share-availability prompt. The close icon reports false and then calls cancel(), which also
     * fires cancelListener. Send reports true and calls dismiss(), which does not fire it. Back
     * reaches cancelListener only.
     */
    constructor (
        context: Context?,
        callback: DialogManagerCallback,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val dialog: Dialog? = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_share_availability)

        val closeButton: ImageView = dialog?.findViewById(R.id.close_button) as ImageView
        closeButton.setOnClickListener {
            callback.callbackManagerData(false)
            // cancel() is used here instead of dismiss() so that the caller's cancelListener also
            // runs when the close icon is pressed.
            dialog.cancel()
        }

        val sendButton: Button = dialog.findViewById(R.id.button_save_manager_data) as Button
        dialog.setCancelable(true)

        sendButton.setOnClickListener {
            callback.callbackManagerData(true)
            dialog.dismiss()
        }

        // A null cancelListener means cancelling runs no extra code beyond closing the dialog.
        dialog.setOnCancelListener(cancelListener)

        dialog.show()
    }

    /**
     * The Bundle carries the strings "managerName" and "managerEmail" as they were typed, possibly
     * empty.
     */
    interface DialogManagerFormCallback {
        fun callbackManagerFormData(bundle: Bundle)
    }

    /**
     * Form prefilled with the manager's name and email. The close icon dismisses it without
     * calling the callback, so only send delivers data.
     */
    constructor(
        context: Context?,
        managerDisplayName: String?,
        managerEmail: String?,
        callback: DialogManagerFormCallback
    ) {
        val dialog: Dialog? = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_share_availability_form)

        val closeButton: ImageView = dialog?.findViewById(R.id.close_button) as ImageView
        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // emailView is bound to the manager-name field, and its text is stored under
        // "managerName".
        val emailView: EditText = dialog.findViewById(R.id.edit_text_manager_name) as EditText
        emailView.setText(managerDisplayName)

        // phoneView is bound to the manager-email field, and its text is stored under
        // "managerEmail".
        val phoneView: EditText = dialog.findViewById(R.id.edit_text_manager_email) as EditText
        phoneView.setText(managerEmail)

        val sendButton: Button = dialog.findViewById(R.id.button_save_manager_data) as Button
        dialog.setCancelable(true)

        sendButton.setOnClickListener {
            // A fresh Bundle is built on every press, so pressing send twice before the dialog
            // closes would deliver two separate bundles.
            val managerData = Bundle()
            managerData.putString("managerName", emailView.text.toString())
            managerData.putString("managerEmail", phoneView.text.toString())
            callback.callbackManagerFormData(managerData)
            dialog.dismiss()
        }

        dialog.show()
    }

    interface ReviewPromptCallback {
        fun handleRespondedYes()
        fun handleRespondedMaybe()
        fun handleRespondedNo()
    }

    /**
     * Three-way review prompt: yes is the positive button, maybe-later the neutral one, no the
     * negative one. It is shown straight from the builder with no restyling, and cancelling it
     * calls none of the handlers.
     */
    constructor(
        context: Context,
        callback: ReviewPromptCallback
    ) {
        AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .setTitle(context.getString(R.string.review_prompt_title))
            .setMessage(context.getString(R.string.review_prompt_body))
            .setPositiveButton(
                context.getString(R.string.yes)
            ) { _, _ -> callback.handleRespondedYes() }
            .setNeutralButton(
                context.getString(R.string.maybe_later)
            ) { _, _ -> callback.handleRespondedMaybe() }
            .setNegativeButton(
                context.getString(R.string.no)
            ) { _, _ -> callback.handleRespondedNo() }
            .show()
    }

    /**
     * Same non-cancellable dialog as the other title/message/two-button constructor, with restyled
     * buttons. The fontType argument is not read.
     */
    constructor (
        context: Context,
        title: Int,
        message: Int,
        negativeButtonText: Int,
        positiveButtonText: Int,
        callback: DialogCallback,
        fontType: String
    ) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder
            .setCancelable(false)
            .setTitle(
                Html.fromHtml(
                    "<b>${NurseGridApplication.appContext?.getString(title)}</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            .setMessage(context.getString(message))
            .setPositiveButton(positiveButtonText) { _, _ -> callback.callbackPositive() }
            .setNegativeButton(negativeButtonText) { _, _ -> callback.callbackNegative() }

        val dialog = builder.create()
        dialog.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
        color?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
        // Turning off all-caps keeps the button labels in the case written in the string
        // resources.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
        // Both buttons use fellix_regular. The negative button is normal weight and the positive
        // one bold, so the positive choice stands out.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTypeface(
                NurseGridApplication.appContext?.resources?.getFont(R.font.fellix_regular),
                Typeface.NORMAL
            )
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTypeface(
                NurseGridApplication.appContext?.resources?.getFont(R.font.fellix_regular),
                Typeface.BOLD
            )
        // Text size is set in sp, so it scales with the user's font-size setting.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    /**
     * Untitled, non-cancellable two-button dialog, styled like the fellix version except that the
     * font is left unchanged.
     */
    constructor (
        context: Context,
        message: Int,
        negativeButtonText: Int,
        positiveButtonText: Int,
        callback: DialogCallback
    ) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder
            .setCancelable(false)
            .setMessage(context.getString(message))
            .setPositiveButton(positiveButtonText) { _, _ -> callback.callbackPositive() }
            .setNegativeButton(negativeButtonText) { _, _ -> callback.callbackNegative() }

        val dialog = builder.create()
        dialog.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
        color?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    /**
     * search receives 0 for shift date or 1 for date posted, along with the still-open dialog.
     */
    interface DialogFilterCallback {
        fun search(which: Int, dialog: Dialog)
    }

    /**
     * Answers to a name clash: keep both, replace, or cancel.
     */
    interface DuplicateFileCallback {
        fun handleKeepBoth()
        fun handleReplace()
        fun handleCancel()
    }

    /**
     * Keep-both is the positive button, replace the negative one and cancel the neutral one. Since
     * the dialog is not cancellable, exactly one handler fires.
     */
    constructor(
        context: Context,
        message: String,
        callback: DuplicateFileCallback
    ) {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder
            .setCancelable(false)
            .setTitle(
                Html.fromHtml(
                    "<b>${NurseGridApplication.appContext?.getString(R.string.file_exists)}</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.kee_both)) { _, _ -> callback.handleKeepBoth() }
            .setNegativeButton(context.getString(R.string.replace)) { _, _ -> callback.handleReplace() }
            .setNeutralButton(context.getString(R.string.cancel)) { _, _ -> callback.handleCancel() }

        val dialog = builder.create()
        dialog.show()

        val color = NurseGridApplication.appContext?.getColor(R.color.ocean_blue)
        color?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
        color?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
        // The neutral button is styled like the other two so all three look alike.
        color?.let { dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(it) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        dialog.getButton(Dialog.BUTTON_NEUTRAL).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    companion object {

        /**
         * Shows a list built from the string-array resource options. AlertDialog closes an item
         * list on selection, and only the first two indexes are forwarded to the callback.
         */
        @JvmStatic
        public fun ListDialogBuilder(
            context: Context?,
            title: Int,
            options: Int,
            callback: DialogListCallback
        ) {
            val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            builder.setTitle(title).setItems(options) { _, which ->
                when (which) {
                    0 -> callback.callbackFirstOption()
                    1 -> callback.callbackSecondOption()
                    else -> {/* no-op */}
                }
            }
            builder.create().show()
        }

        /**
         * Lets the user pick email or SMS for inviting a colleague, based on the first two entries
         * of R.array.invite_options.
         */
        fun getInviteColleaguesDialog(context: Context, userName: String) {
            ListDialogBuilder(context, R.string.invite_colleague_using, R.array.invite_options, object: DialogListCallback {
                override fun callbackFirstOption() {
                    // The email intent carries a subject and a body. It is wrapped in a chooser so
                    // the user picks which mail app sends it.
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "plain/text"
                    emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        context.getString(R.string.joim_me_on_ng)
                    )

                    // The user name is appended after formatting so that '%' in it is not read as a format specifier
                    val emailText = """
                        ${String.format(context.getString(R.string.connect_with_us_email), context.getString(R.string.ng_website))}
                        $userName
                        """.trimIndent()

                    // The body is the formatted connect-with-us text on one line, followed by the
                    // user name on the next line, because trimIndent strips the shared
                    // indentation.
                    emailIntent.putExtra(Intent.EXTRA_TEXT, emailText)
                    context.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
                }
                override fun callbackSecondOption() {

                    // An "smsto:" URI with no number opens the SMS app with the body filled in but
                    // no recipient.
                    val uri = Uri.parse("smsto:")
                    val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
                    smsIntent.putExtra("sms_body", context.getString(R.string.colleague_invite_email_body))
                    context.startActivity(smsIntent)

                }
            })
        }

        /**
         * Sort-filter dialog with two radio buttons. An input which of 0 checks shift date, and
         * any other value checks date posted. The value returned is 0 if shift date is checked and
         * 1 otherwise, so an input of 5 comes back as 1 unless the user changes it.
         */
        @JvmStatic
        fun getOSRFilterDialog(context: Context?, which: Int, callback: DialogFilterCallback) {

            // With no context, nothing is shown and the callback is never called.
            if (context == null) {
                return
            }

            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_filter_osr)

            val shiftDateRadioButton: RadioButton =
                dialog.findViewById(R.id.shift_date_radio_button)
            val itemDatePostedRadioButton: RadioButton =
                dialog.findViewById(R.id.date_posted_radio_button)

            if (which == 0) {
                shiftDateRadioButton.isChecked = true
            } else {
                itemDatePostedRadioButton.isChecked = true
            }

            val cancelButton: Button = dialog.findViewById(R.id.cancel)

            val searchButton: Button = dialog.findViewById(R.id.search)

            searchButton.setOnClickListener {
                val whichSelected = if (shiftDateRadioButton.isChecked) {
                    0
                } else {
                    1
                }

                // The callback is handed the dialog before it is dismissed, so the dialog is still
                // open while search runs.
                callback.search(whichSelected, dialog)

                dialog.dismiss()
            }

            // Cancel closes the dialog without calling search, so the previous filter stays in
            // effect.
            cancelButton.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }
    }
}
