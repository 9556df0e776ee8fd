/*
 * Starts MainActivity against the in-process panel and checks what sign-in leaves behind: the
 * account and API URL stored through PlayerIptv, and no dialog. The failure test points the API
 * URL at a path the panel does not serve. It checks the authentication dialog and that nothing was
 * stored. It then restores the URL and presses the dialog's positive button to sign in again.
 */
package com.daldanex.simpletv;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daldanex.simpletv.views.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import a.b.iptvplayerbase.PlayerIptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Start and sign-in, and the "could not authenticate" dialog with its retry. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
    }

    @Test
    public void startSignsInThroughTheMiddlewareAndStoresTheAccount() throws Exception {
        MainActivity activity = TestHost.startMain();
        assertEquals("demo", PlayerIptv.getUsername(activity));
        assertEquals("demo123", PlayerIptv.getPassword(activity));
        // The stored API URL is the panel's base URL, which the panel's middleware auth answer
        // hands out as the server.
        assertEquals(TestHost.panel().baseUrl(), PlayerIptv.getApiUrl(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedSignInShowsTheDialogAndTryAgainSignsInAgain() throws Exception {
        // Requests under this prefix match no panel route and get a 404 reply, so sign-in fails.
        TestHost.prefs().edit().putString("apiUrl", TestHost.panel().baseUrl() + "missing/").apply();
        // The activity is built directly instead of through startMain, because startMain waits for
        // a stored account and would fail here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.could_not_authenticate), title.getText().toString());
        assertNull(PlayerIptv.getUsername(activity));

        // The URL is restored before the click so that the retry reaches the panel.
        TestHost.prefs().edit().putString("apiUrl", TestHost.panel().baseUrl()).apply();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitFor(() -> PlayerIptv.getUsername(activity) != null);
        assertEquals("demo", PlayerIptv.getUsername(activity));
        Dialog latest = ShadowDialog.getLatestDialog();
        // This passes if the latest dialog is still the first one or is no longer showing, so no
        // new dialog is left open after the retry.
        assertFalse(latest != dialog && latest.isShowing());
    }
}
