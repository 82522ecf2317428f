/*
 * Collects stateless helpers for picked and captured files: reading a content URI's display name,
 * size and data path, copying its bytes to a temp file, Base64-encoding a file, and checking
 * extensions. Bitmaps can be saved as PNGs into a DCIM subfolder named by an app string resource,
 * resized, or given a drawn circular border. Several helpers read the global application context
 * from NurseGridApplication and force-unwrap it or values taken from it, so they throw if that
 * context is unset. Each query opens and closes its own cursor, and the extension list is the only
 * state.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import androidx.core.net.toUri

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CameraFile
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BitmapUtils {

    /**
     * Extensions are kept with their leading dot and matched by isSupportedFileFormat; since this
     * is a var, replacing it changes what that check accepts.
     */
    var supportedFileFormats = arrayOf(
        ".pdf",
        ".doc",
        ".docx",
        ".jpeg",
        ".jpg",
        ".png",
    )

    /**
     * Returns the provider's display name for the URI by reading the first row of a one-column
     * query, and throws if the query returns a null cursor.
     */
    fun queryName(resolver: ContentResolver, uri: Uri): String {
        val returnCursor = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    /**
     * Writes the bitmap as a full-quality PNG named IMG_ followed by the local time in
     * yyyyMMdd_HHmmss form, and returns its name and URI.
     */
    @Throws(IOException::class)
    fun saveImage(bitmap: Bitmap): CameraFile {
        val fos: OutputStream?
        val nursegrid = NurseGridApplication.appContext?.getString(R.string.nursegrid)
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        var imageName = "IMG_$timeStamp"
        val cameraFile: CameraFile
        // From Android 10 (Q) the image goes through MediaStore under a relative DCIM path, so no
        // direct file path is used and the returned URI is a content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = NurseGridApplication.appContext?.contentResolver

            val contentValues = ContentValues()
            contentValues.apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/$nursegrid")
            }

            // insert can return null, and the force-unwrap then throws before any stream opens; a
            // null resolver skips both and leaves fos null.
            val imageUri = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            fos = resolver?.openOutputStream(imageUri!!)
            // The extension is added only to the returned name; the MediaStore row was inserted
            // with the bare name and a PNG MIME type.
            imageName = "$imageName.png"
            cameraFile = CameraFile(imageName, imageUri)

        } else {
            // Older versions write straight into the public DCIM folder; mkdir creates only the
            // final folder, not any missing parents.
            val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + nursegrid
            val fileDir = File(file)
            if(!fileDir.exists()) {
                fileDir.mkdir()
            }
            val imageFile = File(file, "$imageName.png")
            fos = FileOutputStream(imageFile)
            imageName = imageFile.name
            val imageUri = imageFile.toUri()
            cameraFile = CameraFile(imageName, imageUri)
        }
        // When no stream was opened, the CameraFile is still returned but no image data was
        // written.
        fos?.let {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        }

        return cameraFile
    }

    /**
     * Scales so the longer side equals maxSize while keeping the ratio: 4000x3000 with maxSize
     * 1000 gives ratio 1.33 and 1000x750, while 3000x4000 gives 750x1000. Square images take the
     * else branch and become maxSize on both sides, and smaller images are scaled up the same way.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()

        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /**
     * Reads the provider's SIZE column and accepts files up to 20 MB; the byte count is divided as
     * whole numbers, so 20.9 MB becomes 20 and passes while 21 MB fails.
     */
    fun isValidFileSize(resolver: ContentResolver, uri: Uri): Boolean {
        val returnCursor = resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)!!
        val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        returnCursor.moveToFirst()
        val size = returnCursor.getLong(sizeIndex) / 1024 / 1024 // converting into MB
        returnCursor.close()
        return size <= 20 // check that the file size doesn't exceeds 20 Mb
    }

    /**
     * Returns the DATA column path for a URI, or null when the URI is null or the query yields no
     * cursor; getColumnIndexOrThrow throws if the provider lacks that column.
     */
    fun getPath(resolver: ContentResolver, uri: Uri?): String? {
        var cursor: Cursor? = null

        val proj = arrayOf(MediaStore.Images.Media.DATA)

        if (uri != null) {
            cursor = resolver.query(uri, proj, null, null, null)
        }
        if (cursor != null) {
            val column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            val path = cursor.getString(column_index)
            cursor.close()
            return path
        }
        return null
    }

    /**
     * Copies the URI's content into a new temporary file in directory and returns it; if the
     * resolver gives no input stream the file stays empty, and nothing here deletes it.
     */
    @Throws(IOException::class)
    fun getFileFromUri(contentResolver: ContentResolver, uri: Uri, directory: File): File {
        val file = File.createTempFile("suffix", "prefix", directory)
        file.outputStream().use { fileOut ->
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            inputStream?.use { it.copyTo(fileOut) }
        }
        return file
    }

    /**
     * Reads the file into a byte array sized from its length and returns it as single-line Base64,
     * since NO_WRAP omits line breaks. Read errors are only printed, and the buffer is encoded as
     * it stands.
     */
    fun encodeFileToBase64Binary(yourFile: File): String {
        val size = yourFile.length().toInt()
        val bytes = ByteArray(size)
        try {
            val buf = BufferedInputStream(FileInputStream(yourFile))
            buf.read(bytes, 0, bytes.size)
            buf.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * Matches case-insensitively anywhere in the name rather than only at the end, so "scan.PNG"
     * passes.
     */
    fun isSupportedFileFormat(filename: String): Boolean {
        var isSupported = false
        for (format in supportedFileFormats) {
            if (filename.contains(format, true)) {
                isSupported = true
                break
            }
        }
        return isSupported
    }

    /**
     * Returns a larger copy with the image drawn over a filled blue_alt circle. Each dimension
     * grows by three border widths, and the circle's radius is half the shorter side plus
     * borderSize, with the stroke adding half its width beyond that. For example, a 100x100 image
     * with borderSize 4 gives a 112x112 bitmap, a radius of 54 (about 56 with stroke), and the
     * image drawn at (4, 4).
     */
    fun addCircularBorder(bmp: Bitmap, borderSize: Int): Bitmap {
        val imageRadius = bmp.width.coerceAtMost(bmp.height).toFloat() / 2
        val bmpWithBorder =
            Bitmap.createBitmap(
                bmp.width + borderSize * 3,
                bmp.height + borderSize * 3,
                bmp.config
            )
        val canvas = Canvas(bmpWithBorder)
        val paint = Paint()
        paint.isAntiAlias = true
        val color = NurseGridApplication.appContext?.getColor(R.color.blue_alt)
        // Throws when the application context is unset, because the color is force-unwrapped.
        paint.color = color!!
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = borderSize.toFloat()
        canvas.drawCircle((bmp.width/1.96f)+borderSize, (bmp.height/1.94f)+borderSize, imageRadius+borderSize, paint)
        canvas.drawBitmap(bmp, borderSize.toFloat(), borderSize.toFloat(), null)

        return bmpWithBorder
    }

    /**
     * Maps bottom-bar positions 0 to 3 to their icons and any other index to the profile icon,
     * tinting the checked one blue_alt. With no application context it returns null when unchecked
     * and throws when checked.
     */
    fun getNavBarIcon(
        index: Int,
        isChecked: Boolean
    ): Drawable? {
        var icon = when (index) {
            0 -> NurseGridApplication.appContext?.getDrawable(R.drawable.calendar_icon)
            1 -> NurseGridApplication.appContext?.getDrawable(R.drawable.colleagues_icon)
            2 -> NurseGridApplication.appContext?.getDrawable(R.drawable.icon_jobs)
            3 -> NurseGridApplication.appContext?.getDrawable(R.drawable.ic_inbox_default)
            else -> {
                NurseGridApplication.appContext?.getDrawable(R.drawable.default_profile_icon)
            }
        }
        if (isChecked) {
            icon?.setTint(NurseGridApplication.appContext!!.getColor(R.color.blue_alt))
        }
        return icon
    }
}
