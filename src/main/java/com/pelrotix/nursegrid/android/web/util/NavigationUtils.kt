/*
 * Switches the look and the state of buttons and menu items together, so enabled and disabled
 * controls differ both visually and in whether they respond.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.widget.Button
import com.pelrotix.nursegrid.android.web.R

object NavigationUtils {
    fun enableButton(button: Button) {
        button.setTextColor(button.getContext().getColor(R.color.white))
        button.alpha = 1f
        button.isClickable = true
        button.isEnabled = true
    }

    fun disableButton(button: Button) {
        // Mirror of enableButton: each property set there to its active value is set here to its
        // inactive one, with alpha at 0.32.
        button.alpha = 0.32f
        button.setTextColor(button.getContext().getColor(R.color.ghost_white_alpha_color))
        button.isClickable = false
        button.isEnabled = false
    }

    fun toggleMenuItem(context: Context?, menuItem: MenuItem?, isActive: Boolean){
        context?.let { cntxt ->
            menuItem?.let { menuItm ->
                val s = SpannableString(menuItm.toString())
                s.setSpan(
                    ForegroundColorSpan(cntxt.getColor(if (isActive) R.color.primary_navy else R.color.primary_navy_disabled) ),
                    0,
                    s.length,
                    0)
                menuItm.setTitle(s)
                menuItm.setEnabled(isActive)
            }
        }
    }
}
