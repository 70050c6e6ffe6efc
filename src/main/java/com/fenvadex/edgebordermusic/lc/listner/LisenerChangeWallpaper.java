/*
 * Reads the saved edge-light settings from MySharePreferences and pushes them into an
 * EdgeLightAnimate, one group per method: colours, border size, speed and radii, notch, hole,
 * infinity display, and shape bitmap. Every public method first compares its action with
 * Contants.Action_DemoLiveWallpaper and returns at once on any other action, null included, so
 * callers can hand it every action they receive. The constructor sizes the animation before any of
 * these run. The two shape methods share shapeBitmap, which maps a shape name to a drawable or an
 * emoji asset and returns null when it cannot.
 */
package com.fenvadex.edgebordermusic.lc.listner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.fenvadex.edgebordermusic.lc.R;
import com.fenvadex.edgebordermusic.lc.edgelight.EdgeLightAnimate;
import com.fenvadex.edgebordermusic.lc.utils.Contants;
import com.fenvadex.edgebordermusic.lc.utils.MySharePreferences;

import java.io.InputStream;

/**
 * Applies the edge-light settings saved in MySharePreferences to an animation, one group at a
 * time, when told Contants.Action_DemoLiveWallpaper.
 */
public class LisenerChangeWallpaper {
    /**
     * The six colour keys in sweep order; their count sets the colour array to six entries plus
     * one.
     */
    private static final String[] COLORS = {MySharePreferences.COLOR1, MySharePreferences.COLOR2, MySharePreferences.COLOR3,
            MySharePreferences.COLOR4, MySharePreferences.COLOR5, MySharePreferences.COLOR6};
    private final EdgeLightAnimate animate;
    private final Context context;

    public LisenerChangeWallpaper(EdgeLightAnimate animate, Context context, int width, int height) {
        this.animate = animate;
        this.context = context;
        // Until its view is laid out, the light takes the size it is given.
        animate.onLayout(width, height);
    }

    public void lisenerChangeColor(String action) {
        if (!Contants.Action_DemoLiveWallpaper.equals(action)) return;
        // Six keys give seven slots: slots 0 to 5 come from the keys, and slot 6 repeats slot 0.
        int[] colors = new int[COLORS.length + 1];
        for (int i = 0; i < COLORS.length; i++) {
            // A key that was never saved falls back to "#0F5096". A saved string that
            // Color.parseColor cannot read makes it throw IllegalArgumentException, and this
            // method passes that on.
            colors[i] = Color.parseColor(MySharePreferences.getString(COLORS[i], "#0F5096", context));
        }
        // The sweep ends in the colour it starts with.
        colors[COLORS.length] = colors[0];
        animate.changeColor(colors);
    }

    public void lisenerChangeBorder(String action) {
        if (!Contants.Action_DemoLiveWallpaper.equals(action)) return;
        // getInt gives 0 for any key that was never saved, so an unset size, speed or radius
        // reaches the animation as 0.
        animate.changeSize(MySharePreferences.getInt(MySharePreferences.SIZE, context));
        animate.changeSpeed(MySharePreferences.getInt(MySharePreferences.SPEED, context));
        animate.changeRadius(MySharePreferences.getInt(MySharePreferences.RADIUSTOP, context),
                MySharePreferences.getInt(MySharePreferences.RADIUSBOTTOM, context));
    }

    public void lisenerChangeNotch(String action) {
        if (!Contants.Action_DemoLiveWallpaper.equals(action)) return;
        // The arguments go in this order: whether the notch is on (false if unsaved), bottom
        // width, top width, height, top radius and bottom radius.
        animate.changeNotch(MySharePreferences.getBooleanValue(MySharePreferences.NOTCH, context),
                MySharePreferences.getInt(MySharePreferences.NOTCH_WIDTH_BOTTOM, context),
                MySharePreferences.getInt(MySharePreferences.NOTCH_WIDTH_TOP, context),
                MySharePreferences.getInt(MySharePreferences.NOTCH_HEIGHT, context),
                MySharePreferences.getInt(MySharePreferences.NOTCH_RADIUS_TOP, context),
                MySharePreferences.getInt(MySharePreferences.NOTCH_RADIUS_BOTTOM, context));
    }

    public void lisenerChangeHole(String action) {
        if (!Contants.Action_DemoLiveWallpaper.equals(action)) return;
        // An unsaved hole setting passes "No". The four numbers and the corner value default to 0.
        animate.changeHole(MySharePreferences.getString(MySharePreferences.HOLE, "No", context),
                MySharePreferences.getInt(MySharePreferences.HOLE_RADIUS_X, context),
                MySharePreferences.getInt(MySharePreferences.HOLE_RADIUS_Y, context),
                MySharePreferences.getInt(MySharePreferences.HOLE_X, context),
                MySharePreferences.getInt(MySharePreferences.HOLE_Y, context),
                MySharePreferences.getInt(MySharePreferences.HOLE_CORNER, context));
    }

    /** No settings screen sets an infinity display, so it stays off. */
    public void lisenerChangeInfility(String action) {
        if (!Contants.Action_DemoLiveWallpaper.equals(action)) return;
        // Always passes "No" with zeros, whatever has been saved.
        animate.changeInfility("No", 0, 0, 0, 0);
    }

    /** The bitmap of the saved shape, without changing the shape's name. */
    public void lisenerChangeBackground(String action) {
        if (!Contants.Action_DemoLiveWallpaper.equals(action)) return;
        // setBitmap gets shapeBitmap's result as it is, null included.
        animate.setBitmap(shapeBitmap(MySharePreferences.getString(MySharePreferences.SHAPE, "line", context)));
    }

    public void lisenerChangeType(String action) {
        if (!Contants.Action_DemoLiveWallpaper.equals(action)) return;
        String shape = MySharePreferences.getString(MySharePreferences.SHAPE, "line", context);
        Bitmap bitmap = shapeBitmap(shape);
        // An emoji that cannot be read leaves the shape as it was, as on the previews.
        if (bitmap != null) animate.changeShape(shape, bitmap);
    }

    /** As EdgeLightView.changeType: the built-in shapes, or "emojiN" for the N-th emoji asset. */
    private Bitmap shapeBitmap(String shape) {
        switch (shape) {
            case "line":
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.theme0);
            case "heart":
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.theme2);
            case "dot":
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.theme3);
            case "flower":
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.theme4);
            case "square":
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.theme5);
            default:
                // Any name that is not built in is read as "emoji" followed by an index into the
                // listing of the emoji asset folder: "emoji1" drops five characters, leaving "1",
                // and opens the second listed file. Names such as "star" leave "" and fail
                // parseInt. Names under five characters fail substring. A bad index fails the
                // array access. Each of these failures lands in the catch and returns null. The
                // stream is closed either way.
                try (InputStream in = context.getAssets().open("emoji/"
                        + context.getAssets().list("emoji")[Integer.parseInt(shape.substring(5))])) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // decodeStream can also return null by itself, so callers see null both for a
                    // failure and for an asset that cannot be decoded.
                    return null;
                }
        }
    }
}
