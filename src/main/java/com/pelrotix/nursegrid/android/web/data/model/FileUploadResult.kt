/*
 * Holds four required values: three integer ids and a file name.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class FileUploadResult(var userFileId: Int, var userId: Int, var userLicenseId: Int, var userFileName: String)
