/*
 * Runs a two-slot attachment panel for portfolio entries. It lets the user pick a Word or PDF
 * document, a gallery image or a camera photo, checks the file's name, format and size, encodes it
 * as Base64 and hands it to the screen that hosts the panel. The host is chosen on every call by
 * the navigated_from argument, which names either an add-flow activity or a details parent
 * fragment; each forwarding method casts to that type and does nothing if the tag is unknown or
 * the cast fails. Slot state lives in mFile1Updated, mFile2Updated and the two remembered file
 * names: a new file fills slot 1 while it is empty, otherwise slot 2, and the add button is
 * disabled once both slots are filled. Picker results come back through three launchers, go to
 * updateSelectedAttachmentFile, then to handleUploadedFile or updateViewsWithSelectedFile, and end
 * in updatePortfolioPhotos, which may ask about a duplicate name before filling a slot.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.file_attachment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserFile
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.FileAttachmentLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.PortfolioPhotoPositions
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.AddEducationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationDetailsFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationsDetailsFragment
import com.pelrotix.nursegrid.android.web.util.BitmapConverter
import com.pelrotix.nursegrid.android.web.util.BitmapUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import java.io.IOException

/**
 * Create it through newInstance so that navigated_from is set. Without that argument
 * navigatedFromTag stays null and every forwarding method below matches no branch, so a picked
 * file appears in the panel but never reaches a host.
 */
class PortfolioFileAttachmentFragment : BaseFragment() {

    /**
     * Set in onCreateView. Every view access goes through ?., so a call that arrives before the
     * view exists only skips the UI part.
     */
    private var mBinding: FileAttachmentLayoutBinding? = null
    private val mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    /**
     * True while slot 1 holds a file. It is public and is cleared by the delete dialog and by
     * updateFileAttachmentViews. handleUploadedFile and updateViewsWithSelectedFile read it to
     * pick the slot for the next file.
     */
    var mFile1Updated: Boolean = false
    /**
     * The same flag for slot 2. Together with mFile1Updated it decides whether the add button is
     * enabled.
     */
    var mFile2Updated: Boolean = false
    /**
     * Name shown in slot 1, used by isDuplicateFile. It is not cleared when the slot is emptied,
     * but isDuplicateFile only reads it while mFile1Updated is true.
     */
    private var firstFileName: String? = null
    private var secondFileName: String? = null
    /**
     * Target slot for the file being processed. It is set just before updatePortfolioPhotos and is
     * read there and in the duplicate-dialog callbacks. While it is null, no slot is filled.
     */
    private var mPhotoPosition: PortfolioPhotoPositions? = null
    /**
     * Host selector read from the arguments; the when blocks below match it against seven tag
     * strings.
     */
    private var navigatedFromTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.file_attachment_layout, container, false)
        mBinding?.lifecycleOwner = viewLifecycleOwner
        // Read before any click can arrive, since every forwarding method branches on it.
        navigatedFromTag = arguments?.getString("navigated_from")
        setViewListeners()
        return mBinding?.root
    }

    companion object {

        /**
         * This is the only place navigated_from is set. The string passed should be one of the
         * tags the forwarding methods match, for example from_license_details; any other value
         * makes them all do nothing.
         */
        fun newInstance(navigatedFrom: String): PortfolioFileAttachmentFragment {
            val args = Bundle()
            args.putString("navigated_from", navigatedFrom)
            val fragment = PortfolioFileAttachmentFragment()
            fragment.arguments = args
            return fragment

        }
    }

    private fun setViewListeners() {
        // The add button only asks the host to open its chooser. The pickers themselves start from
        // the three public navigateTo methods.
        mBinding?.addAttachmentsLayout?.setOnClickListener {
            displayFileUploadSlidingBar()
        }

        // Deletion asks for confirmation first. The slot id string reaches the host unchanged.
        mBinding?.file1DeleteButton?.setOnClickListener {
            showDeleteConfirmDialog("file_upload_1")
        }

        mBinding?.file2DeleteButton?.setOnClickListener {
            showDeleteConfirmDialog("file_upload_2")
        }

        // Tapping a file name opens the host's preview for that slot.
        mBinding?.fileUpload1Textview?.setOnClickListener {
            showFilePreview("file_upload_1")
        }

        mBinding?.fileUpload2Textview?.setOnClickListener {
            showFilePreview("file_upload_2")
        }
    }

    /**
     * Add-flow tags resolve to the activity and details tags to the parent fragment. A host of the
     * wrong type makes the safe cast null, so nothing opens.
     */
    private fun displayFileUploadSlidingBar() {
        when (navigatedFromTag) {
            "from_add_license_flow" -> {
                (activity as? AddLicenseActivity)?.displayFileUploadSlidingBar()
            }

            "from_add_education_flow" -> {
                (activity as? AddEducationActivity)?.displayFileUploadSlidingBar()
            }

            "from_license_details" -> {
                (parentFragment as? LicenseDetailsFragment)?.displayFileUploadSlidingBar()
            }

            "from_certification_details" -> {
                (parentFragment as? CertificationDetailsFragment)?.displayFileUploadSlidingBar()
            }

            "from_education_details" -> {
                (parentFragment as? EducationDetailsFragment)?.displayFileUploadSlidingBar()
            }

            "from_add_certification_flow" -> {
                (activity as? AddCertificationActivity)?.displayFileUploadSlidingBar()
            }

            "from_credential_details" -> {
                (parentFragment as? QualificationsDetailsFragment)?.displayFileUploadSlidingBar()
            }

        }

    }

    /**
     * Both slots go to the host's performFirstUserFileDeleteAction, with the slot id as the
     * argument that tells the host which file to drop. This method does not change this fragment's
     * flags or views.
     */
    fun deleteFileAttachment(fileType: String) {
        when (navigatedFromTag) {
            "from_add_license_flow" -> {
                (activity as? AddLicenseActivity)?.performFirstUserFileDeleteAction(fileType)
            }

            "from_add_education_flow" -> {
                (activity as? AddEducationActivity)?.performFirstUserFileDeleteAction(fileType)
            }

            "from_license_details" -> {
                (parentFragment as? LicenseDetailsFragment)?.performFirstUserFileDeleteAction(fileType)
            }

            "from_certification_details" -> {
                (parentFragment as? CertificationDetailsFragment)?.performFirstUserFileDeleteAction(
                    fileType
                )
            }

            "from_education_details" -> {
                (parentFragment as? EducationDetailsFragment)?.performFirstUserFileDeleteAction(
                    fileType
                )
            }

            "from_add_certification_flow" -> {
                (activity as? AddCertificationActivity)?.performFirstUserFileDeleteAction(
                    fileType
                )
            }

            "from_credential_details" -> {
                (parentFragment as? QualificationsDetailsFragment)?.performFirstUserFileDeleteAction(
                    fileType
                )
            }

        }

    }

    /**
     * Hands the encoded content, display name and source URI to the host. file_upload_1 goes to
     * updateUserFirstFileData, and any other value goes to updateUserSecondFileData.
     */
    private fun updateUserFileData(
        encodedFile: String?,
        filename: String?,
        fileType: String,
        imageUri: Uri?,
    ) {
        when (navigatedFromTag) {
            "from_add_license_flow" -> {
                if (fileType == "file_upload_1") {
                    (activity as? AddLicenseActivity)?.updateUserFirstFileData(
                        encodedFile, filename, imageUri
                    )
                } else {
                    (activity as? AddLicenseActivity)?.updateUserSecondFileData(
                        encodedFile, filename, imageUri
                    )
                }

            }

            "from_add_education_flow" -> {
                if (fileType == "file_upload_1") {
                    (activity as? AddEducationActivity)?.updateUserFirstFileData(
                        encodedFile, filename, imageUri
                    )
                } else {
                    (activity as? AddEducationActivity)?.updateUserSecondFileData(
                        encodedFile, filename, imageUri
                    )
                }
            }

            "from_license_details" -> {
                if (fileType == "file_upload_1") {
                    (parentFragment as? LicenseDetailsFragment)?.updateUserFirstFileData(
                        encodedFile, filename, imageUri
                    )
                } else {
                    (parentFragment as? LicenseDetailsFragment)?.updateUserSecondFileData(
                        encodedFile, filename, imageUri
                    )
                }
            }

            "from_certification_details" -> {
                if (fileType == "file_upload_1") {
                    (parentFragment as? CertificationDetailsFragment)?.updateUserFirstFileData(
                        encodedFile, filename, imageUri
                    )
                } else {
                    (parentFragment as? CertificationDetailsFragment)?.updateUserSecondFileData(
                        encodedFile, filename, imageUri
                    )
                }
            }

            "from_education_details" -> {
                if (fileType == "file_upload_1") {
                    (parentFragment as? EducationDetailsFragment)?.updateUserFirstFileData(
                        encodedFile, filename, imageUri
                    )
                } else {
                    (parentFragment as? EducationDetailsFragment)?.updateUserSecondFileData(
                        encodedFile, filename, imageUri
                    )
                }
            }

            "from_add_certification_flow" -> {
                if (fileType == "file_upload_1") {
                    (activity as? AddCertificationActivity)?.updateUserFirstFileData(
                        encodedFile, filename, imageUri
                    )
                } else {
                    (activity as? AddCertificationActivity)?.updateUserSecondFileData(
                        encodedFile, filename, imageUri
                    )
                }
            }

            "from_credential_details" -> {
                if (fileType == "file_upload_1") {
                    (parentFragment as? QualificationsDetailsFragment)?.updateUserFirstFileData(
                        encodedFile, filename, imageUri
                    )
                } else {
                    (parentFragment as? QualificationsDetailsFragment)?.updateUserSecondFileData(
                        encodedFile, filename, imageUri
                    )
                }
            }

        }
    }

    /**
     * Called after every successful attach and after every validation error, so the chooser does
     * not stay open over the result.
     */
    private fun closeSlidingBar() {
        when (navigatedFromTag) {
            "from_add_license_flow" -> {
                (activity as? AddLicenseActivity)?.closeSlidingBar()
            }

            "from_add_education_flow" -> {
                (activity as? AddEducationActivity)?.closeSlidingBar()
            }

            "from_license_details" -> {
                (parentFragment as? LicenseDetailsFragment)?.closeSlidingBar()
            }

            "from_certification_details" -> {
                (parentFragment as? CertificationDetailsFragment)?.closeSlidingBar()
            }

            "from_education_details" -> {
                (parentFragment as? EducationDetailsFragment)?.closeSlidingBar()
            }

            "from_add_certification_flow" -> {
                (activity as? AddCertificationActivity)?.closeSlidingBar()
            }

            "from_credential_details" -> {
                (parentFragment as? QualificationsDetailsFragment)?.closeSlidingBar()
            }
        }
    }

    /**
     * Opens the host's preview for the given slot id, using the same host routing as the other
     * forwarding methods.
     */
    private fun showFilePreview(fileUploadType: String) {
        when (navigatedFromTag) {
            "from_add_license_flow" -> {
                (activity as? AddLicenseActivity)?.displayFilePreviewActivity(fileUploadType)
            }

            "from_add_education_flow" -> {
                (activity as? AddEducationActivity)?.displayFilePreviewActivity(fileUploadType)
            }

            "from_license_details" -> {
                (parentFragment as? LicenseDetailsFragment)?.displayFilePreviewActivity(
                    fileUploadType
                )
            }

            "from_certification_details" -> {
                (parentFragment as? CertificationDetailsFragment)?.displayFilePreviewActivity(
                    fileUploadType
                )
            }

            "from_education_details" -> {
                (parentFragment as? EducationDetailsFragment)?.displayFilePreviewActivity(
                    fileUploadType
                )
            }

            "from_add_certification_flow" -> {
                (activity as? AddCertificationActivity)?.displayFilePreviewActivity(
                    fileUploadType
                )
            }

            "from_credential_details" -> {
                (parentFragment as? QualificationsDetailsFragment)?.displayFilePreviewActivity(
                    fileUploadType
                )
            }
        }

    }

    /**
     * Only request code 1 is handled here; the request itself is made elsewhere. A grant opens the
     * camera. A denial, or an empty result array as on a cancelled request, shows a dialog whose
     * positive button leads to the app's system settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            1 -> {
                // Checks "not denied" rather than "granted"; a permission result has only these
                // two values, so the two tests agree.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    navigateToPhotoActivity()
                } else {
                    AlertDialog.Builder(
                        mContext,
                        R.style.CustomAlertDialog,
                    ).setMessage(R.string.request_camera_permission).setPositiveButton(
                        android.R.string.yes,
                    ) { _, _ ->
                        navigateToNotificationSettings()
                    }.show()
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Opens the system app-details page for this package through the settings action string, so
     * the user can grant the camera permission there.
     */
    private fun navigateToNotificationSettings() {
        Intent().apply {
            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            data = Uri.fromParts("package", activity?.packageName, null)
        }.also { intent ->
            context?.startActivity(intent)
        }
    }

    fun navigateToDeviceFilesFolder() {
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/msword",
                    "application/pdf",
                )
            )
        }.also {
            fileUploadResultLauncher.launch(it)
        }
    }

    /**
     * Picks from images only. Results arrive as code 1888, the branch that decodes and resizes
     * images.
     */
    fun navigateToPhoneGallery() {
        Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }.also {
            fileUploadFromGalleryResultLauncher.launch(it)
        }
    }

    /**
     * No output URI is given, so the camera returns only a small Bitmap in the data extra, which
     * the 3400 branch reads. No permission check is made here; onRequestPermissionsResult calls
     * this after a grant.
     */
    fun navigateToPhotoActivity() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
            fileUploadFromCameraResultLauncher.launch(it)
        }
    }

    // 1888: image from the gallery, 3400: photo from the camera, anything else: a document
    private fun updateSelectedAttachmentFile(requestCode: Int, data: Intent?) {
        // The launchers already skip null data; this check covers direct calls.
        if (data == null) return
        val fileUri = data.data
        when (requestCode) {
            1888 -> {
                // Gallery images are checked by display name first. A missing name or an
                // unsupported extension ends processing without any message.
                val displayName =
                    mContext.contentResolver?.let { resolver ->
                        fileUri?.let { BitmapUtils.queryName(resolver, it) }
                    }
                displayName?.let { fileName ->
                    if (BitmapUtils.isSupportedFileFormat(fileName)) {
                        // A missing resolver or URI counts as an invalid size, so the error text
                        // is shown.
                        val isFileSizeValid = mContext.contentResolver?.let {
                            fileUri?.let { file ->
                                BitmapUtils.isValidFileSize(
                                    it, file
                                )
                            }
                        } ?: false

                        if (isFileSizeValid) {
                            // Valid images are decoded and resized rather than sent as raw bytes;
                            // see updateViewsWithSelectedFile.
                            updateViewsWithSelectedFile(fileUri, fileName)
                        } else {
                            displayFileValidationError(fileName)
                        }
                    }
                }

            }

            3400 -> {
                // Camera results carry no URI. The Bitmap is saved to a file only to get a URI and
                // a name; the Bitmap itself is what gets encoded later.
                val extras = data.extras ?: return
                val uploadedFile = extras.get("data") as Bitmap?
                val fileFromBitmap =
                    uploadedFile?.let { BitmapUtils.saveImage(it) }

                // No encoded string is passed, so updatePortfolioPhotos encodes the Bitmap. If
                // saveImage returns null, the URI is null too, and the size check in
                // handleUploadedFile then passes by default.
                handleUploadedFile(
                    fileFromBitmap?.fileUri, fileFromBitmap?.filename, null, uploadedFile
                )
            }

            else -> {
                // Documents are copied into the cache directory and Base64-encoded before the name
                // is checked. The encoded text is used only if the name passes.
                val fileToUpload = fileUri?.let { uri ->
                    BitmapUtils.getFileFromUri(
                        requireContext().contentResolver, uri, requireContext().cacheDir
                    )
                }
                val encodedFile = fileToUpload?.let { BitmapUtils.encodeFileToBase64Binary(it) }
                // Without a content resolver the result is dropped with no message.
                val contentResolver = mContext.contentResolver ?: return
                val filename = fileUri?.let { BitmapUtils.queryName(contentResolver, it) }
                filename?.let { fileName ->
                    if (BitmapUtils.isSupportedFileFormat(fileName)) {
                        // The Bitmap argument is null here, so updatePortfolioPhotos uses the
                        // encoded document string as it is.
                        handleUploadedFile(fileUri, filename, encodedFile, null)
                    }
                }
            }
        }
    }

    /**
     * Final check shared by camera and document results. Size is checked only when a URI exists: a
     * camera photo whose save failed has a null imageUri and passes, while any file fails when the
     * resolver is missing. The slot is then picked from mFile1Updated.
     */
    private fun handleUploadedFile(
        imageUri: Uri?,
        fileName: String?,
        file: String?,
        mPortfolioImage: Bitmap?,
    ) {
        val contentResolver = mContext.contentResolver
        val isFileSizeValid = if (contentResolver != null) {
            if (imageUri != null) {
                BitmapUtils.isValidFileSize(contentResolver, imageUri)
            } else true
        } else {
            false
        }
        if (isFileSizeValid) {
            // Slot 2 is chosen whenever slot 1 is filled, whatever slot 2 holds. The add button is
            // disabled when both slots are filled, so this fragment's own button cannot start a
            // third file.
            if (mFile1Updated) {
                mPhotoPosition = PortfolioPhotoPositions.FILE_2
                updatePortfolioPhotos(mPortfolioImage, file, fileName, imageUri)
            } else {
                mPhotoPosition = PortfolioPhotoPositions.FILE_1
                updatePortfolioPhotos(mPortfolioImage, file, fileName, imageUri)
            }
        } else {
            displayFileValidationError(fileName)
        }
    }

    /**
     * Shows the file name, a space and the file_upload_error string in the error view, makes that
     * view visible, then closes the chooser.
     */
    private fun displayFileValidationError(fileName: String?) {
        val spannableString = SpannableString(fileName)
        fileName?.let { spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, 0) }
        mBinding?.fileUploadErrorTextview?.text =
            spannableString.toString().plus(" ").plus(mContext.getString(R.string.file_upload_error))
        mBinding?.fileUploadErrorTextview?.visibility = View.VISIBLE
        closeSlidingBar()

    }

    /**
     * Used only for gallery images. Decodes the URI to a Bitmap, shrinks it through
     * getResizedBitmap with 400, and passes it on without an encoded string. API 28 and above uses
     * ImageDecoder; older versions use the MediaStore call, which needs the activity's resolver.
     */
    private fun updateViewsWithSelectedFile(imageUri: Uri?, filename: String?) {
        val bitmap: Bitmap? = try {
            val decodedBitmap: Bitmap? = if (Build.VERSION.SDK_INT >= 28) {
                imageUri?.let {
                    val source = ImageDecoder.createSource(requireContext().contentResolver, it)
                    ImageDecoder.decodeBitmap(source)
                }
            } else {
                // On older versions a detached fragment returns from the whole method, not just
                // from the try block.
                val activity = activity ?: return
                MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri)
            }
            decodedBitmap?.let { BitmapUtils.getResizedBitmap(it, 400) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        if (bitmap != null) {
            // Same slot rule as handleUploadedFile: slot 2 if slot 1 is filled, otherwise slot 1.
            if (mFile1Updated) {
                mPhotoPosition = PortfolioPhotoPositions.FILE_2
                updatePortfolioPhotos(bitmap, null, filename, imageUri)

            } else {
                mPhotoPosition = PortfolioPhotoPositions.FILE_1
                updatePortfolioPhotos(bitmap, null, filename, imageUri)
            }
        }
    }

    /**
     * Builds the Base64 payload and fills the slot named by mPhotoPosition, first asking the user
     * if the other slot already holds a file with the same name. A Bitmap takes precedence over
     * the document string; it is converted to bytes and encoded with NO_WRAP, so the result has no
     * line breaks. With neither, the payload is null but the slot still gets the name.
     */
    private fun updatePortfolioPhotos(
        mPortfolioImage: Bitmap?,
        document: String?, fileName: String?,
        imageUri: Uri?,
    ) {
        var encodedImage: String? = null
        if (mPortfolioImage != null) {
            encodedImage = Base64.encodeToString(
                BitmapConverter.convertBitmapToByteArray(mPortfolioImage),
                Base64.NO_WRAP
            )

        } else if (document != null) encodedImage = document

        // A duplicate means the same name as the other, filled slot. Keep both fills the target
        // slot anyway. Replace fills it and then asks the host to delete the other slot. Cancel
        // changes nothing.
        if (isDuplicateFile(fileName)) {
            val message =
                getString(R.string.same_file_exist_error_message, fileName)
            message.let {
                val duplicateFileCallback = object : DialogBuilder.DuplicateFileCallback {
                    override fun handleKeepBoth() {
                        if (mPhotoPosition == PortfolioPhotoPositions.FILE_1) {
                            handleFirstFileAttachment(fileName, encodedImage, imageUri)

                        } else {
                            handleSecondFileAttachment(fileName, encodedImage, imageUri)
                        }
                    }

                    override fun handleReplace() {
                        if (mPhotoPosition == PortfolioPhotoPositions.FILE_1) {
                            handleFirstFileAttachment(fileName, encodedImage, imageUri)
                            // Replace deletes through the host only. This fragment's flag for the
                            // other slot stays true until updateFileAttachmentViews or the delete
                            // dialog clears it.
                            deleteFileAttachment("file_upload_2")
                        } else {
                            handleSecondFileAttachment(fileName, encodedImage, imageUri)
                            deleteFileAttachment("file_upload_1")
                        }
                    }

                    override fun handleCancel() {
                    }
                }
                // The dialog text is the same_file_exist_error_message string filled with the file
                // name.
                DialogBuilder(mContext, it, duplicateFileCallback)
            }
        } else {
            // A null position means no slot was chosen, so nothing is filled.
            when (mPhotoPosition) {
                PortfolioPhotoPositions.FILE_1 -> {
                    handleFirstFileAttachment(fileName, encodedImage, imageUri)
                }

                PortfolioPhotoPositions.FILE_2 -> {
                    handleSecondFileAttachment(fileName, encodedImage, imageUri)
                }

                else -> {}
            }
        }
    }

    /**
     * Shows slot 2's row with the underlined name, sends the data to the host, records the slot as
     * filled and remembers the name. The button is refreshed last, so it reflects the flag just
     * set.
     */
    private fun handleSecondFileAttachment(
        fileName: String?, encodedImage: String?, imageUri: Uri?,
    ) {
        mBinding?.fileUpload2Layout?.visibility = View.VISIBLE
        mBinding?.fileUpload2Textview?.text = getUnderlinedFileName(fileName)
        mBinding?.file2Separator?.visibility = View.VISIBLE
        updateUserFileData(encodedImage, fileName, "file_upload_2", imageUri)
        mFile2Updated = true
        secondFileName = fileName
        closeSlidingBar()
        updateAddAttachmentButton()
    }

    /**
     * Slot 1 counterpart of handleSecondFileAttachment, except that the chooser closes before the
     * flag is set. The order does not affect the button, because the button is refreshed last.
     */
    private fun handleFirstFileAttachment(
        fileName: String?, encodedImage: String?, imageUri: Uri?,
    ) {
        mBinding?.fileUpload1Layout?.visibility = View.VISIBLE
        mBinding?.fileUpload1Textview?.text = getUnderlinedFileName(fileName)
        mBinding?.file1Separator?.visibility = View.VISIBLE
        updateUserFileData(encodedImage, fileName, "file_upload_1", imageUri)
        closeSlidingBar()
        mFile1Updated = true
        firstFileName = fileName
        updateAddAttachmentButton()
    }

    /**
     * Compares only with the other slot, and only while that slot is filled. Example: slot 1 holds
     * a.pdf and mPhotoPosition is FILE_2, so the name a.pdf gives true; once slot 1 is cleared,
     * the same name gives false. Two null names also count as a match.
     */
    private fun isDuplicateFile(fileName: String?): Boolean {
        return if (mPhotoPosition == PortfolioPhotoPositions.FILE_1) {
            mFile2Updated && fileName == secondFileName
        } else {
            mFile1Updated && firstFileName == fileName
        }
    }

    /**
     * Both slots filled disables the button; any empty slot enables it.
     */
    fun updateAddAttachmentButton() {
        if (mFile1Updated && mFile2Updated) {
            disableAddAttachmentButton()
        } else {
            enableAddAttachmentButton()
        }
    }

    /**
     * The disabled state turns off clicks and tints the button lavender_grey. A null context
     * leaves the tint null.
     */
    private fun disableAddAttachmentButton() {
        mBinding?.let { binding ->
            binding.addAttachmentsLayout.isEnabled = false
            binding.addAttachmentsLayout.isClickable = false
            binding.addAttachmentsLayout.backgroundTintList =
                context?.getColor(R.color.lavender_grey)?.let { ColorStateList.valueOf(it) }
        }
    }

    /**
     * The enabled state restores clicks and tints the button blue_alt.
     */
    private fun enableAddAttachmentButton() {
        mBinding?.let { binding ->
            binding.addAttachmentsLayout.isEnabled = true
            binding.addAttachmentsLayout.isClickable = true
            binding.addAttachmentsLayout.backgroundTintList =
                context?.getColor(R.color.blue_alt)?.let { ColorStateList.valueOf(it) }
        }

    }

    /**
     * Clears one slot after a removal: hides its row and separator and resets its flag. The stored
     * name is kept but ignored while the flag is false. Any value other than file_upload_1 clears
     * slot 2.
     */
    fun updateFileAttachmentViews(fileType: String) {
        if (fileType == "file_upload_1") {
            mBinding?.fileUpload1Layout?.visibility = View.GONE
            mBinding?.file1Separator?.visibility = View.GONE
            mFile1Updated = false

        } else {
            mBinding?.fileUpload2Layout?.visibility = View.GONE
            mBinding?.file2Separator?.visibility = View.GONE
            mFile2Updated = false

        }
        updateAddAttachmentButton()
    }

    /**
     * Restores slot 1 from an existing UserFile without contacting the host. It shows the
     * underlined name and marks the slot filled, so new files go to slot 2 and duplicates against
     * this name are detected. Unlike the upload path, it also sets the text view itself to
     * visible.
     */
    fun updateFirstUserFileView(userFile: UserFile) {
        mBinding?.let {
            val spannableString = getUnderlinedFileName(userFile.userFilename)
            it.fileUpload1Textview.text = spannableString
            it.fileUpload1Layout.visibility = View.VISIBLE
            it.fileUpload1Textview.visibility = View.VISIBLE
            it.file1Separator.visibility = View.VISIBLE

        }
        mFile1Updated = true
        firstFileName = userFile.userFilename
        updateAddAttachmentButton()
    }

    /**
     * Slot 2 counterpart of updateFirstUserFileView; it leaves the text view's own visibility
     * unchanged.
     */
    fun updateSecondUserFileView(userFile: UserFile) {
        mBinding?.let {
            val spannableString = getUnderlinedFileName(userFile.userFilename)
            it.fileUpload2Textview.text = spannableString
            it.fileUpload2Layout.visibility = View.VISIBLE
            it.file2Separator.visibility = View.VISIBLE
        }
        mFile2Updated = true
        secondFileName = userFile.userFilename
        updateAddAttachmentButton()
    }

    /**
     * A null name becomes an empty, unstyled string. Otherwise the whole name is underlined, with
     * span flags 0.
     */
    private fun getUnderlinedFileName(filename: String?): SpannableString {
        val spannableString = SpannableString(filename ?: "")
        filename?.let { spannableString.setSpan(UnderlineSpan(), 0, it.length, 0) }
        return spannableString
    }

    /**
     * The launchers are created as property initializers, so they are registered while the
     * fragment is being constructed, before it starts, as the Activity Result API requires. Each
     * one ignores results that are not RESULT_OK. This one passes code 3401, which falls into the
     * document branch.
     */
    private val fileUploadResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.let {
                updateSelectedAttachmentFile(
                    3401, it
                )
            }
        }
    }

    /**
     * Gallery results use code 1888.
     */
    private val fileUploadFromGalleryResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.let {
                updateSelectedAttachmentFile(
                    1888, it
                )
            }
        }
    }

    /**
     * Camera results use code 3400, the branch that reads the Bitmap from the data extra.
     */
    private val fileUploadFromCameraResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.let {
                updateSelectedAttachmentFile(
                    3400, it
                )
            }
        }
    }

    /**
     * The positive button clears the slot's flag at once and asks the host to delete; this method
     * does not hide the row. The negative button does nothing. The dialog is built with the
     * delete_file_attachment, cancel and delete strings.
     */
    private fun showDeleteConfirmDialog(fileUploadType: String) {
        val dialogCallback = object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                if (fileUploadType == "file_upload_1") {
                    mFile1Updated = false
                    deleteFileAttachment("file_upload_1")
                } else {
                    mFile2Updated = false
                    deleteFileAttachment("file_upload_2")
                }
            }

            override fun callbackNegative() {}
        }
        DialogBuilder(mContext, R.string.delete_file_attachment, R.string.cancel, R.string.delete, dialogCallback)
    }

}
