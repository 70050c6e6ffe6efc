/*
 * Robolectric tests of the app's entry flow. They cover launch through the splash screen to Home,
 * the exit screen's two answers, and Home's two buttons. Each button checks permissions first;
 * once they are granted, it opens a settings screen with a Theme built from the saved preferences.
 * homeWithPermissions and tap are shared helpers, and AodTest uses homeWithPermissions to reach
 * the AOD screen.
 */
package com.fenvadex.edgebordermusic.lc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;

import com.fenvadex.edgebordermusic.lc.models.Theme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Launch, exit, and Home's two buttons (edge light and AOD). */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    static HomeActivity homeWithPermissions() {
        // The buttons need both notification and overlay permission before they open anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps a Home button and returns the Theme handed to the screen it opens. */
    static Theme tap(HomeActivity home, int button, Class<?> expected) {
        home.findViewById(button).performClick();
        // The started activity is read from the shadow rather than launched, so only the Intent is
        // checked.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // The Theme travels as a Serializable in a nested Bundle: the extra "bundle", under the
        // key "theme".
        return (Theme) started.getBundleExtra("bundle").getSerializable("theme");
    }

    @Test
    public void launcherOpensHomeThroughTheSplash() throws Exception {
        // StartApp.launch returns the activity in front once the splash has moved on.
        Activity front = StartApp.launch();
        assertTrue(front instanceof HomeActivity);
        String screen = StartApp.describe(front.getWindow().getDecorView());
        // The described screen text is the failure message, so a failed run shows what was on
        // screen.
        assertTrue(screen, screen.contains("Edge Lighting") && screen.contains("Always On Display"));
    }

    @Test
    public void backOnHomeAsksToExitNoReturnsYesCloses() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Back on Home does not close it but opens ExitActivity.
        home.onBackPressed();
        Activity exit = StartApp.next(home);
        assertTrue(exit instanceof ExitActivity);

        exit.findViewById(R.id.app_exit_btn_no).performClick();
        // "No" starts Home again and finishes the exit screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A new ExitActivity is built because the first one is already finishing.
        Activity again = Robolectric.buildActivity(ExitActivity.class).setup().get();
        again.findViewById(R.id.app_exit_btn_yes).performClick();
        assertTrue(again.isFinishing());
        // "Yes" finishes the exit screen without starting anything else.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void edgeLightButtonOpensItsSettingsWithTheEdgeColorPreferences() {
        HomeActivity home = homeWithPermissions();
        Theme defaults = tap(home, R.id.edgeLight, EdgeLightsOnMusicActivity.class);
        // With nothing saved, the first colour is "#0F5096" and the size is 20.
        assertEquals(Color.parseColor("#0F5096"), defaults.getColor()[0]);
        assertEquals(20, defaults.getSize());

        // The edge-light button reads the "Edge_Color" file, whose keys carry an "Edge_" prefix;
        // "Edge_name2" becomes colour index 2.
        home.getSharedPreferences("Edge_Color", Activity.MODE_PRIVATE).edit().putString("Edge_name2", "#112233")
                .putInt("Edge_sizee", 33).putInt("Edge_speed", 7).putInt("Edge_top", 40).putString("Edge_style", "dot").commit();
        Theme saved = tap(home, R.id.edgeLight, EdgeLightsOnMusicActivity.class);
        assertEquals(Color.parseColor("#112233"), saved.getColor()[2]);
        assertEquals(33, saved.getSize());
        assertEquals(7, saved.getSpeed());
        assertEquals(40, saved.getCornerTop());
        assertEquals("dot", saved.getShape());
    }

    @Test
    public void aodButtonOpensItsSettingsWithTheColorPreferences() {
        HomeActivity home = homeWithPermissions();
        // The AOD button reads the separate "Color" file with keys that have no prefix.
        home.getSharedPreferences("Color", Activity.MODE_PRIVATE).edit().putString("name", "#00FF00").putInt("sizee", 12)
                .putInt("bottom", 30).putString("style", "heart").commit();
        Theme theme = tap(home, R.id.aod, AODMusicActivity.class);
        assertEquals(Color.GREEN, theme.getColor()[0]);
        // Colour index 1 was not saved, so it keeps its default of "#E74032".
        assertEquals(Color.parseColor("#E74032"), theme.getColor()[1]);
        assertEquals(12, theme.getSize());
        assertEquals(30, theme.getCornerBottom());
        assertEquals("heart", theme.getShape());
    }

    @Test
    public void withoutPermissionsTheButtonsAskForThemFirst() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.edgeLight).performClick();
        // Without notification permission, the first tap requests it and opens nothing else.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With notifications granted but overlays refused, the button sends the user to the
        // overlay permission settings.
        ShadowSettings.setCanDrawOverlays(false);
        home.findViewById(R.id.aod).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());
    }
}
