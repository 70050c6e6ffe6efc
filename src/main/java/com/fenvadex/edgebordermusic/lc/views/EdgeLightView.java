/*
 * Draws an edge-lighting animation by handing onDraw and onLayout to an EdgeLightAnimate and
 * redrawing about every 30 ms. Settings reach that animate two ways: the string overloads pass an
 * action name to a LisenerChangeWallpaper built over the same animate with the display size, while
 * the numeric overloads call the animate directly. Five named shapes map to drawable bitmaps. Any
 * other name picks an emoji asset by index, loaded asynchronously with Glide, and shapeAsked keeps
 * a late load from replacing a newer choice. Every constructor runs init, which creates both
 * helpers, so the change methods work right after construction.
 */
package com.fenvadex.edgebordermusic.lc.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvadex.edgebordermusic.lc.R;
import com.fenvadex.edgebordermusic.lc.edgelight.EdgeLightAnimate;
import com.fenvadex.edgebordermusic.lc.listner.LisenerChangeWallpaper;
import com.fenvadex.edgebordermusic.lc.utils.Contants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EdgeLightView extends View {

    public EdgeLightAnimate animate;
    private LisenerChangeWallpaper changeWallpaper;
    private ArrayList<String> listEmoji;
    /** The shape asked for last; an emoji that loads after a newer request is dropped. */
    private String shapeAsked;

    public EdgeLightView(Context context) {
        super(context);
        init();
    }

    public EdgeLightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EdgeLightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void changeColor(String typeAction) {
        changeWallpaper.lisenerChangeColor(typeAction);
    }

    /**
     * changeSpeed, changeSize and changeRadius all go through lisenerChangeBorder; only the string
     * passed tells the listener which setting is meant.
     */
    public void changeSpeed(String typeAction) {
        changeWallpaper.lisenerChangeBorder(typeAction);
    }

    public void changeSize(String typesize) {
        changeWallpaper.lisenerChangeBorder(typesize);
    }

    public void changeRadius(String typesize) {
        changeWallpaper.lisenerChangeBorder(typesize);
    }

    public void changeNotch(String typesize) {
        changeWallpaper.lisenerChangeNotch(typesize);
    }

    public void changeHole(String typesize) {
        changeWallpaper.lisenerChangeHole(typesize);
    }

    public void changeInfility(String typesize) {
        changeWallpaper.lisenerChangeInfility(typesize);
    }

    public void setBitmap() {
        changeWallpaper.lisenerChangeBackground(Contants.Action_DemoLiveWallpaper);
    }

    public void setShape(String typeAction) {
        changeWallpaper.lisenerChangeType(typeAction);
    }

    private void init() {
        animate = new EdgeLightAnimate(getContext());
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

        // Full display size in pixels, not this view's size; the view's own size reaches the
        // animate later through onLayout.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        readAllAssetImage();
        changeWallpaper = new LisenerChangeWallpaper(animate, getContext(), width, height);
    }

    public void readAllAssetImage() {
        listEmoji = new ArrayList<>();

        try {
            String[] assetImages = getContext().getAssets().list("emoji");
            for (String assetImage : assetImages) {

                // Glide can load this URL form straight from the app's assets.
                listEmoji.add("file:///android_asset/" + "emoji" + File.separator + assetImage);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Colours, speed, radius (one value for both axes) and size are applied before the shape, so
     * an emoji that never loads still leaves them in place. shape must not be null, since equals
     * is called on it outside the try.
     */
    public void changeCustomTheme(int speed, int size, int radius, int[] colors, String shape) {
        shapeAsked = shape;
        animate.changeColor(colors);
        animate.changeSpeed(speed);
        animate.changeRadius(radius, radius);
        animate.changeSize(size);
        if (shape.equals("line")) {
            // Each call decodes a fresh bitmap from resources; nothing is cached.
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme0);
            animate.changeShape(shape, bitmap);
        } else if (shape.equals("heart")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme2);
            animate.changeShape(shape, bitmap);
        } else if (shape.equals("dot")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme3);
            animate.changeShape(shape, bitmap);
        } else if (shape.equals("flower")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme4);
            animate.changeShape(shape, bitmap);
        } else if (shape.equals("square")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme5);
            animate.changeShape(shape, bitmap);
        } else {

            try {

                // Example: "emoji3" gives substring(5) = "3", so listEmoji.get(3), the fourth
                // asset listed. A name shorter than five characters, a non-numeric tail or an
                // index past the list throws, the catch swallows it, and the shape stays as it
                // was.
                Glide.with(getContext())
                        .asBitmap()
                        .load(listEmoji.get(Integer.parseInt(shape.substring(5))))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Runs after the load finishes; a shape asked for since then
                                // wins.
                                if (shape.equals(shapeAsked)) animate.changeShape(shape, resource);
                            }

                            // Nothing is done when Glide clears the target; the animate keeps the
                            // last shape it was given.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            } catch (Exception e) {

            }

        }
    }

    public void changeColor(int[] colors) {
        animate.changeColor(colors);
    }

    public void changeSize(int size) {
        animate.changeSize(size);
    }

    public void changeSpeed(int speed) {
        animate.changeSpeed(speed);
    }

    public void changeBorder(int radiusx, int radiusy) {
        animate.changeRadius(radiusx, radiusy);
    }

    public void changeNotch(boolean inittNotch, int wNotch, int wMaxNotch, int hNotch, int xNotch, int yNotch) {
        animate.changeNotch(inittNotch, wNotch, wMaxNotch, hNotch, xNotch, yNotch);
    }

    public void changeHole(String type, int w, int h, int x, int y, int r) {
        animate.changeHole(type, w, h, x, y, r);
    }

    public void changeInfility(String color, int padding, int w, int x, int y) {
        animate.changeInfility(color, padding, w, x, y);
    }

    /**
     * Same shape selection as changeCustomTheme without touching colour, speed, radius or size; it
     * also records shapeAsked, so a pending emoji load from either method is dropped.
     */
    public void changeType(String text) {
        shapeAsked = text;
        if (text.equals("line")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme0);
            animate.changeShape(text, bitmap);
        } else if (text.equals("heart")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme2);
            animate.changeShape(text, bitmap);
        } else if (text.equals("dot")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme3);
            animate.changeShape(text, bitmap);
        } else if (text.equals("flower")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme4);
            animate.changeShape(text, bitmap);
        } else if (text.equals("square")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.theme5);
            animate.changeShape(text, bitmap);
        } else {

            try {

                Glide.with(getContext())
                        .asBitmap()
                        .load(listEmoji.get(Integer.parseInt(text.substring(5))))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // If "emoji2" is asked and then "line", the emoji arriving later
                                // fails this test and is discarded.
                                if (text.equals(shapeAsked)) animate.changeShape(text, resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            } catch (Exception e) {

            }

        }
    }


    /**
     * Each frame schedules the next one 30 ms later, roughly 33 frames a second, for as long as
     * the view keeps drawing; with a null animate nothing is drawn and the loop stops.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (animate != null) {
            animate.onDraw(canvas);
            postInvalidateDelayed(30);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (animate != null) {
            // Passes the laid-out view size, which may differ from the display size given to the
            // listener in init, then redraws.
            animate.onLayout(getWidth(), getHeight());
            invalidate();
        }
    }

    public void changeRotate(boolean isReverse) {
        animate.changeRotate(isReverse);
    }
}
