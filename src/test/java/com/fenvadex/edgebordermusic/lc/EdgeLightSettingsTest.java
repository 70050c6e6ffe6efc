/*
 * Opens the edge-light settings screen from Home's edge-light button, works its seek bars, shape
 * and colour controls and switches like a user, then reads back the saved preferences, the
 * broadcasts sent, the preview's recorded frame and the Theme that Home builds next. open() needs
 * a Home from AppFlowTest.homeWithPermissions() and builds whichever activity that click started.
 * find() walks the colour-picker dialog's view tree to reach its ColorPickerView, so the test can
 * set and read a colour.
 */
package com.fenvadex.edgebordermusic.lc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.widget.SeekBar;

import com.fenvadex.edgebordermusic.lc.models.Theme;
import com.fenvadex.edgebordermusic.lc.service.MusicService;
import com.fenvadex.edgebordermusic.lc.utils.Contants;
import com.fenvadex.edgebordermusic.lc.utils.MySharePreferences;
import com.fenvadex.edgebordermusic.lc.views.EdgeLightView;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The edge-light settings screen saves what Home, the preview and the overlay read back. */
@RunWith(RobolectricTestRunner.class)
public class EdgeLightSettingsTest {

    /**
     * Each call clicks once and consumes that click's started intent, so calling it twice on one
     * Home gives two separate screens.
     */
    static EdgeLightsOnMusicActivity open(HomeActivity home) {
        home.findViewById(R.id.edgeLight).performClick();
        return Robolectric.buildActivity(EdgeLightsOnMusicActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void changesAreSavedSoHomesNextThemeAndThePreviewCarryThem() throws Exception {
        HomeActivity home = AppFlowTest.homeWithPermissions();
        EdgeLightsOnMusicActivity screen = open(home);
        List<String> sent = new ArrayList<>();
        // Registered before any control is touched, so every ControlWindow broadcast from the
        // changes below lands in the list.
        screen.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getStringExtra("ControlWindow"));
            }
        }, new IntentFilter(Contants.Action_ChangeWindownManager), Context.RECEIVER_NOT_EXPORTED);
        // The flag is turned on after the screen opens and before any change, so the changes below
        // are made with it set.
        MySharePreferences.putBoolean(MySharePreferences.ControlWindowManager, true, screen);

        ((SeekBar) screen.findViewById(R.id.sbSize)).setProgress(40);
        ((SeekBar) screen.findViewById(R.id.sbSpeed)).setProgress(12);
        ((SeekBar) screen.findViewById(R.id.sbRadiusTop)).setProgress(70);
        screen.findViewById(R.id.imgTypeHeart).performClick();
        // Tapping the second colour swatch opens the picker as the latest dialog, which is where
        // the picked colour comes from.
        screen.findViewById(R.id.imgColor2).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView pickerView = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        pickerView.setInitialColor(Color.parseColor("#FF0000"));
        // Idling lets the picker settle on the initial colour before its envelope is read.
        shadowOf(Looper.getMainLooper()).idle();
        // OR-ing in 0xFF000000 forces full alpha, so 0x00FF0000 and 0xFFFF0000 both compare as
        // 0xFFFF0000.
        int picked = pickerView.getColorEnvelope().getColor() | 0xFF000000;
        // Keeps only the low 24 bits, so 0xFFFF0000 becomes "#FF0000", the form COLOR2 is expected
        // to hold.
        String hex = String.format("#%06X", picked & 0xFFFFFF);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // containsAll allows other broadcasts and any order; only Border and Color must be among
        // them.
        assertTrue(sent.containsAll(List.of("Border", "Color")));
        assertEquals(40, MySharePreferences.getInt(MySharePreferences.SIZE, screen));
        assertEquals("heart", MySharePreferences.getString(MySharePreferences.SHAPE, "", screen));
        assertEquals(hex, MySharePreferences.getString(MySharePreferences.COLOR2, "", screen));
        // The preview is drawn once into a recorder: its stroke width should equal the saved size
        // and its second gradient colour the picked one.
        FrameRecorder frame = FrameRecorder.frame((EdgeLightView) screen.findViewById(R.id.elvColorLight));
        assertEquals(40, frame.strokeWidth, 0);
        assertEquals(picked, frame.colors()[1] | 0xFF000000);

        Theme next = AppFlowTest.tap(home, R.id.edgeLight, EdgeLightsOnMusicActivity.class);
        assertEquals(40, next.getSize());
        // Speed progress 12 comes back as 6 in the next theme.
        assertEquals(6, next.getSpeed());
        assertEquals(70, next.getCornerTop());
        assertEquals("heart", next.getShape());
        // No alpha mask here: the theme's second colour must already be fully opaque.
        assertEquals(picked, next.getColor()[1]);
    }

    @Test
    public void notchAndHoleAreSavedForTheOverlayAndSentAsNotch() {
        EdgeLightsOnMusicActivity screen = open(AppFlowTest.homeWithPermissions());
        screen.findViewById(R.id.swNotch).performClick();
        ((SeekBar) screen.findViewById(R.id.sbHeightNotch)).setProgress(80);
        screen.findViewById(R.id.swHole).performClick();
        ((SeekBar) screen.findViewById(R.id.sbCenterX)).setProgress(900);
        assertTrue(MySharePreferences.getBooleanValue(MySharePreferences.NOTCH, screen));
        assertEquals(80, MySharePreferences.getInt(MySharePreferences.NOTCH_HEIGHT, screen));
        // The hole flag is kept as the string "Yes", read with "No" as the default.
        assertEquals("Yes", MySharePreferences.getString(MySharePreferences.HOLE, "No", screen));
        assertEquals(900, MySharePreferences.getInt(MySharePreferences.HOLE_X, screen));

        // Reopened, the screen shows what was saved.
        EdgeLightsOnMusicActivity again = open(AppFlowTest.homeWithPermissions());
        // A fresh screen from a new Home restores the notch height and both switch states from
        // preferences.
        assertEquals(80, ((SeekBar) again.findViewById(R.id.sbHeightNotch)).getProgress());
        assertArrayEquals(new boolean[]{true, true}, new boolean[]{
                ((android.widget.Checkable) again.findViewById(R.id.swNotch)).isChecked(),
                ((android.widget.Checkable) again.findViewById(R.id.swHole)).isChecked()});
    }

    @Test
    public void switchesStartAndStopMusicServiceAndAreSaved() {
        EdgeLightsOnMusicActivity screen = open(AppFlowTest.homeWithPermissions());
        // Turning the music switch on saves it under switchh/switchdata and starts MusicService.
        screen.findViewById(R.id.serviceswitch).performClick();
        assertTrue(screen.getSharedPreferences("switchh", Context.MODE_PRIVATE).getBoolean("switchdata", false));
        assertEquals(MusicService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
        screen.findViewById(R.id.chargingservice).performClick();
        assertTrue(screen.getSharedPreferences("chargingswitchh", Context.MODE_PRIVATE).getBoolean("chargingswitchdata", false));
        // The service stays while either switch is on.
        screen.findViewById(R.id.serviceswitch).performClick();
        // With the charging switch still on, turning the music switch off stops nothing.
        assertNull(shadowOf(screen).getNextStoppedService());
        screen.findViewById(R.id.chargingservice).performClick();
        // The service stops only once both switches are off.
        assertEquals(MusicService.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * Depth-first, the root itself first; returns the first view of the type, or null when the
     * tree has none.
     */
    static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
