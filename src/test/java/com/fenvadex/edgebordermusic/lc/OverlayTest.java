/*
 * Runs MusicService with music marked active and follows the overlay it controls. The service's
 * poll starts MyWallpaperWindowMService with the saved width; that service adds one window whose
 * EdgeLightView draws the saved size and colour. A Color broadcast makes the view redraw from the
 * new COLOR1. When music stops, the poll stops the window service and clears ControlWindowManager;
 * after MusicService is destroyed, no more stops come and no battery receiver is left.
 */
package com.fenvadex.edgebordermusic.lc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.fenvadex.edgebordermusic.lc.service.MusicService;
import com.fenvadex.edgebordermusic.lc.utils.Contants;
import com.fenvadex.edgebordermusic.lc.utils.MySharePreferences;
import com.fenvadex.edgebordermusic.lc.views.EdgeLightView;
import com.fenvadex.edgebordermusic.lc.windowmanager.MyWallpaperWindowMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/** MusicService's poll shows the overlay window with the saved edge light, and takes it away. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

    @Test
    public void musicBringsUpTheOverlayWhichFollowsBroadcastsAndGoesWhenMusicStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same preference the music switch on the settings screen writes.
        app.getSharedPreferences("switchh", Context.MODE_PRIVATE).edit().putBoolean("switchdata", true).commit();
        MySharePreferences.setString(app, MySharePreferences.COLOR1, "#FF0000");
        MySharePreferences.setInt(MySharePreferences.SIZE, 25, app);
        MySharePreferences.setInt(MySharePreferences.WIDTH, 300, app);
        MySharePreferences.setInt(MySharePreferences.HEIGHT, 600, app);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Preferences and audio state are set before the service is created, so its first poll
        // sees them.
        shadowOf(audio).setIsMusicActive(true);
        // Stopped before its first poll: nothing to unregister yet.
        Robolectric.buildService(MusicService.class).create().destroy();

        ServiceController<MusicService> music = Robolectric.buildService(MusicService.class).create();
        // One second of main-looper time lets the first poll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MyWallpaperWindowMService.class.getName(), start.getComponent().getClassName());
        assertEquals(300, start.getIntExtra("width", 0));

        // Started with the intent MusicService sent, so the window service gets the width extra.
        Robolectric.buildService(MyWallpaperWindowMService.class, start).create().startCommand(0, 1);
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        assertEquals(1, windows.size());
        EdgeLightView light = windows.get(0).findViewById(R.id.edvLightColorWindow);
        // The overlay view is laid out by hand at the saved 300 by 600 before a frame is recorded.
        light.layout(0, 0, 300, 600);
        FrameRecorder frame = FrameRecorder.frame(light);
        assertEquals(25, frame.strokeWidth, 0);
        assertEquals(Color.RED, frame.colors()[0]);

        MySharePreferences.setString(app, MySharePreferences.COLOR1, "#00FF00");
        app.sendBroadcast(new Intent(Contants.Action_ChangeWindownManager).putExtra("ControlWindow", "Color"));
        shadowOf(Looper.getMainLooper()).idle();
        // The view redraws from the COLOR1 saved before the broadcast.
        assertEquals(Color.GREEN, FrameRecorder.frame(light).colors()[0]);

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MyWallpaperWindowMService.class);
        // ActivityManager is made to report the window service as running before music stops.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        shadowOf(audio).setIsMusicActive(false);
        // Five seconds of looper time for the poll to find music stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MyWallpaperWindowMService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(!MySharePreferences.getBooleanValue(MySharePreferences.ControlWindowManager, app));

        // Once stopped, the poll ends with it.
        music.destroy();
        // Ten more seconds after destroy: no further stop and no ACTION_BATTERY_CHANGED receiver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(app).getNextStoppedService());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }
}
