/*
 * Opens the About dialog from the options menu and presses one of its buttons. The open button
 * must start a view intent for the about URL. The cancel button must close the dialog and start
 * nothing.
 */
package com.evvebex

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AboutDialogTest {
    val activity = start()

    fun click(button: Int): AlertDialog {
        val menu = RoboMenu(activity)
        activity.onCreateOptionsMenu(menu)
        activity.onOptionsItemSelected(menu.getItem(0))
        // The most recent alert dialog is the one onOptionsItemSelected has just shown.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(button).performClick()
        // Idling the main looper runs posted work, so the dismissal or the started activity is
        // visible before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun openButtonViewsTheUrl() {
        click(DialogInterface.BUTTON_POSITIVE)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The expected string must match the test build's about_url resource.
        assertEquals("https://example.com/", intent.dataString)
    }

    @Test
    fun cancelButtonClosesAndStartsNothing() {
        assertFalse(click(DialogInterface.BUTTON_NEGATIVE).isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
