/*
 * Shows a read-only preview of one attached file, based on three intent extras: a local content
 * URI, a remote URL and a file name. onCreate reads the extras, binds the three preview views and
 * sets the toolbar title, then displayFilePreview picks one renderer from the name's suffix and
 * from whether a URL or URI was given. PDFs and Word documents with a URL load in a WebView
 * through an online viewer, a PDF without a URL is drawn from its URI by PDFView, and images come
 * either from the URI or through Glide from the URL. The toolbar home button and the "Done" action
 * both just finish the activity.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.file_attachment

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.barteksc.pdfviewer.PDFView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class FileAttachmentPreviewActivity : BaseActivity() {

    private var fileUri: Uri? = null
    private var fileUrl: String? = null
    private var filename: String? = null
    private var pdfView: PDFView? = null
    private var imageView: ImageView? = null
    private var webView: WebView? = null
    private var mMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.file_preview_layout)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val ab = supportActionBar
        ab?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val uriString = intent.getStringExtra("file_uri")
        // A missing "file_uri" extra leaves fileUri null, since Uri.parse is skipped, and that
        // null later steers images to the Glide path.
        fileUri = if (uriString != null) Uri.parse(uriString) else null
        fileUrl = intent.getStringExtra("file_url")
        filename = intent.getStringExtra("file_name")
        pdfView = findViewById(R.id.pdfView)
        imageView = findViewById(R.id.image_view)
        webView = findViewById(R.id.webview)
        // The title is set before any preview loads, so it shows even when no suffix branch
        // matches.
        findViewById<TextView>(R.id.toolbar_title).text = filename
        displayFilePreview()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        // Menu item with id 1 closes the preview, like the home button
        val item = menu.add(0, 1, 0, "Done")
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both ids finish the activity, and every other id is also reported as handled because
            // true is returned for all of them.
            android.R.id.home -> finish()
            1 -> finish()
        }
        return true
    }

    private fun displayFilePreview() {
        // Dispatch is by file name suffix, ignoring case, so a null name or another suffix matches
        // no branch and leaves the views as the layout sets them.
        if (filename?.endsWith(".pdf", ignoreCase = true) == true) {
            // For PDFs a remote URL wins, so "report.PDF" given both a URL and a URI goes to the
            // web viewer, not to PDFView.
            if (fileUrl != null) {
                showDocFilePreview()
            } else {
                showPdfFromUri()
            }
        } else if (filename?.endsWith(".doc", ignoreCase = true) == true || filename?.endsWith(".docx", ignoreCase = true) == true) {
            // Word files have no local renderer here, so without a URL nothing is shown.
            if (fileUrl != null) {
                showDocFilePreview()
            }
        } else if (filename?.endsWith(".jpg", ignoreCase = true) == true || filename?.endsWith(".jpeg", ignoreCase = true) == true || filename?.endsWith(".png", ignoreCase = true) == true) {
            // Images prefer the local URI; with no URI, Glide loads fileUrl instead.
            if (fileUri != null) {
                showImageUri()
            } else {
                showImageFile()
            }
        }
    }

    private fun showImageFile() {
        // The other two views are hidden first so only the image shows, and centerCrop fills the
        // view, cutting edges when the aspect ratios differ.
        imageView?.visibility = View.VISIBLE
        pdfView?.visibility = View.GONE
        webView?.visibility = View.GONE
        imageView?.let {
            Glide.with(mContext).load(fileUrl)
                    .centerCrop()
                    .listener(object : RequestListener<Drawable> {
                        // Returning false from both callbacks lets Glide go on with its normal
                        // handling of the result or the failure.
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            imageView?.visibility = View.VISIBLE
                            return false
                        }

                    }).into(it)
        }
    }

    /**
     * Unlike showImageFile, this leaves the PDF and web views as the layout sets them.
     */
    private fun showImageUri() {
        imageView?.visibility = View.VISIBLE
        imageView?.setImageURI(fileUri)
    }

    private fun showPdfFromUri() {
        // The document opens at page index 0, with a spacing of 10 between pages.
        pdfView?.visibility = View.VISIBLE
        pdfView?.fromUri(fileUri)
                ?.defaultPage(0)
                ?.spacing(10)
                ?.load()
    }

    private fun showDocFilePreview() {
        imageView?.visibility = View.GONE
        pdfView?.visibility = View.GONE
        webView?.visibility = View.VISIBLE
        webView?.webChromeClient = WebChromeClient()

        webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // Every link the page follows is loaded in this same WebView, and returning true marks the
        // navigation as handled here.
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                webView?.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }
        }

        // Documents are rendered through Google's embedded viewer
        try {
            fileUrl?.let {
                // Encoding turns the whole file URL into one query value, so its own ? and & can't
                // break the viewer URL; "a b&c" becomes "a+b%26c".
                val encodedURI = URLEncoder.encode(it, "UTF-8")
                webView?.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$encodedURI")
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

    }
}
