/*
 * Static one-line entry points build a blend-mode color filter or render node, cast a value to a
 * back-invoked callback, or read a dialog's back dispatcher; each only forwards its arguments, and
 * none keeps state.
 */
package androidx.activity

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.RenderNode
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

// Wrappers around newer platform APIs, kept apart so older runtimes don't resolve them early.
object ComponentDialogExternalSyntheticApiModelOutline0 {
  @JvmStatic
  fun createBlendModeColorFilter(color: Int, mode: BlendMode): BlendModeColorFilter =
    BlendModeColorFilter(color, mode)

  @JvmStatic
  fun createRenderNode(name: String?): RenderNode = RenderNode(name)

  /**
   * A null argument passes through as null, but a non-null value of another type throws
   * ClassCastException.
   */
  @JvmStatic
  fun invokeCreate(callback: Any?): OnBackInvokedCallback? = callback as OnBackInvokedCallback?

  @JvmStatic
  fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher =
    dialog.onBackInvokedDispatcher

  @JvmStatic
  fun noOp() {}
}
