/*
 * Robolectric tests for the AOD feature. They check that settings chosen on AODMusicActivity are
 * saved and drawn by its preview, that a theme thumbnail opens ThemePreviewActivity and its tick
 * saves the choice, and that AODMusicService opens ViewThemeActivity when the screen goes off
 * while music plays. open() reaches the settings screen the way a user does, through Home with
 * permissions granted. The drawing checks lay out an EdgeLightView and read one recorded frame
 * with FrameRecorder.
 */
package com.fenvadex.edgebordermusic.lc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.edgebordermusic.lc.service.AODMusicService;
import com.fenvadex.edgebordermusic.lc.utils.MySharePreferences;
import com.fenvadex.edgebordermusic.lc.views.EdgeLightView;
import com.github.teldenor.library.TickView;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The AOD settings, the theme preview and the AOD screen. */
@RunWith(RobolectricTestRunner.class)
public class AodTest {

    static AODMusicActivity open() {
        // Permissions must be granted first; without them the AOD button asks for them instead of
        // opening the screen.
        HomeActivity home = AppFlowTest.homeWithPermissions();
        home.findViewById(R.id.aod).performClick();
        return Robolectric.buildActivity(AODMusicActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static int background(View view) {
        // The drawable resource the view's background was built from, so a screen's background can
        // be compared with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void settingsUpdateThePreviewAndAreSaved() throws Exception {
        AODMusicActivity screen = open();
        screen.findViewById(R.id.imgColor1).performClick();
        // The colour picker dialog that the first colour swatch opens.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView pickerView = EdgeLightSettingsTest.find(picker.getWindow().getDecorView(), ColorPickerView.class);
        pickerView.setInitialColor(Color.BLUE);
        // Running the main looper lets the picker settle on the initial colour before its hex code
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The "#" prefix matches the form in which the screen stores colours.
        String hex = "#" + pickerView.getColorEnvelope().getHexCode();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((SeekBar) screen.findViewById(R.id.sbSize)).setProgress(33);
        ((SeekBar) screen.findViewById(R.id.sbSpeed)).setProgress(9);
        ((SeekBar) screen.findViewById(R.id.sbRadiusBottom)).setProgress(44);
        // Flower is chosen before the emoji, so the emoji choice checked below has to replace it.
        screen.findViewById(R.id.imgTypeflower).performClick();

        screen.findViewById(R.id.txtMoreType).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView emoji = screen.sheetDialogEmoji.findViewById(R.id.rclEmoji);
        // The list has to be measured and laid out before it holds child views; child 1 is the
        // second emoji, which is saved as "emoji1".
        emoji.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        emoji.layout(0, 0, 500, 500);
        emoji.getChildAt(1).performClick();

        Context prefs = screen;
        // The first colour goes into both the "Color" file and COLOR1_aod.
        assertEquals(hex, screen.getSharedPreferences("Color", Context.MODE_PRIVATE).getString("name", ""));
        assertEquals(hex, MySharePreferences.getString(MySharePreferences.COLOR1_aod, "", prefs));
        assertEquals(33, screen.getSharedPreferences("Color", Context.MODE_PRIVATE).getInt("sizee", 0));
        // Size and bottom radius are saved as the slider value (33 and 44), but a speed slider at
        // 9 saves 4.
        assertEquals(4, MySharePreferences.getInt(MySharePreferences.SPEED, prefs));
        assertEquals(44, screen.getSharedPreferences("Color", Context.MODE_PRIVATE).getInt("bottom", 0));
        assertEquals("emoji1", screen.getSharedPreferences("Color", Context.MODE_PRIVATE).getString("style", ""));
        assertEquals("emoji1", MySharePreferences.getString(MySharePreferences.SHAPE, "", prefs));

        EdgeLightView preview = screen.findViewById(R.id.elvColorLight);
        // Laying out the preview gives it a size so that a frame can be drawn; its stroke width
        // follows the saved size of 33.
        preview.layout(0, 0, 400, 800);
        FrameRecorder frame = FrameRecorder.frame(preview);
        assertEquals(33, frame.strokeWidth, 0);
        assertEquals(Color.parseColor(hex), frame.colors()[0]);
    }

    @Test
    public void themeThumbnailOpensItsPreviewAndTheTickAppliesIt() {
        AODMusicActivity screen = open();
        // commit() writes at once, so the preview opened below reads a size of 17.
        screen.getSharedPreferences("Color", Context.MODE_PRIVATE).edit().putInt("sizee", 17).commit();
        RecyclerView strip = screen.findViewById(R.id.theme_recyclerview);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        // The third thumbnail (index 2) leads to the theme_3 background, and its tick saves 2.
        strip.getChildAt(2).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, started).setup().get();
        assertEquals(R.drawable.theme_3, background(preview.findViewById(R.id.mainrel)));
        EdgeLightView light = preview.findViewById(R.id.elvColorLight);
        light.layout(0, 0, 400, 800);
        assertEquals(17, FrameRecorder.frame(light).strokeWidth, 0);

        ((TickView) preview.findViewById(R.id.tick_view_accent)).performClick();
        // The default of -1 tells a saved 0 apart from nothing saved.
        assertEquals(2, preview.getSharedPreferences("click", Context.MODE_PRIVATE).getInt("setanimation", -1));
    }

    @Test
    public void screenOffWithMusicOpensTheAodScreenWithTheAppliedTheme() {
        Application app = RuntimeEnvironment.getApplication();
        // The AOD switch is on, the "Color" file holds green at size 14, and music is reported as
        // playing.
        app.getSharedPreferences("EODswitchh", Context.MODE_PRIVATE).edit().putBoolean("EODswitchdata", true).commit();
        app.getSharedPreferences("Color", Context.MODE_PRIVATE).edit().putString("name", "#00FF00").putInt("sizee", 14).commit();
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
        ServiceController<AODMusicService> service = Robolectric.buildService(AODMusicService.class).create();
        // Each idleFor moves the looper clock forward, so work that the service has posted runs
        // before the next broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // One screen receiver, however many polls have run.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).size());

        // Screen off with music playing starts ViewThemeActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewThemeActivity.class.getName(), started.getComponent().getClassName());
        ViewThemeActivity aod = Robolectric.buildActivity(ViewThemeActivity.class, started).setup().get();
        // The first theme (as previewed) is the default background.
        assertEquals(R.drawable.theme_1, background(aod.findViewById(R.id.mainrel)));
        EdgeLightView light = aod.findViewById(R.id.elvColorLight);
        light.layout(0, 0, 400, 800);
        FrameRecorder frame = FrameRecorder.frame(light);
        // The stroke width comes from the size of 14 saved in the "Color" file.
        assertEquals(14, frame.strokeWidth, 0);

        aod.findViewById(R.id.apply).performClick();
        // Tapping apply finishes the AOD screen.
        assertTrue(aod.isFinishing());

        // Stopped: no more polls and no receivers left.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After the service is destroyed and ten more seconds have passed, no broadcast receiver
        // is left registered.
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void theAodServiceRunsWhileEitherSwitchIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("EODswitchh", Context.MODE_PRIVATE).edit().putBoolean("EODswitchdata", true).commit();
        AODMusicActivity screen = open();
        // Opening the screen with the AOD switch already on stops no service.
        assertNull(shadowOf(app).getNextStoppedService());

        SwitchCompat charging = screen.findViewById(R.id.AODchargingservice);
        charging.setChecked(true);
        ((SwitchCompat) screen.findViewById(R.id.EODserviceswitch)).setChecked(false);
        // With charging on and the main switch off, the service still runs.
        assertNull(shadowOf(app).getNextStoppedService());
        charging.setChecked(false);
        // Only when both switches are off is AODMusicService stopped.
        assertEquals(AODMusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
