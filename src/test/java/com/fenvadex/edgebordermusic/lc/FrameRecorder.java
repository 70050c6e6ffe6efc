/*
 * A Canvas subclass that records what a view draws instead of painting it; frame() runs one draw()
 * of a view into a fresh recorder. Paths and bitmaps pass their paint through keep(), so
 * strokeWidth, shader and turn describe the last such call; rounded rects and arcs keep only their
 * bounds. colors(), points() and distanceTo() read the recording afterwards: colors() needs a
 * shader to have been kept, and points() needs at least one path.
 */
package com.fenvadex.edgebordermusic.lc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A canvas that keeps what one frame draws: paths, stamps, rings and the gradient's turn. */
public class FrameRecorder extends Canvas {
    public final List<Path> paths = new ArrayList<>();
    public final List<RectF> stamps = new ArrayList<>();
    public final List<RectF> rings = new ArrayList<>();
    public final List<RectF> arcs = new ArrayList<>();
    public float strokeWidth;
    public Shader shader;
    public final Matrix turn = new Matrix();

    /** One frame of the view. */
    public static FrameRecorder frame(View view) {
        FrameRecorder canvas = new FrameRecorder();
        view.draw(canvas);
        return canvas;
    }

    private void keep(Paint paint) {
        strokeWidth = paint.getStrokeWidth();
        shader = paint.getShader();
        // Without a shader, turn keeps the matrix from an earlier call.
        if (shader != null) shader.getLocalMatrix(turn);
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        keep(paint);
        // Copies are stored so that a Path or rect the view reuses and changes later does not
        // alter the recording.
        paths.add(new Path(path));
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        keep(paint);
        stamps.add(new RectF(dst));
    }

    @Override
    public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        rings.add(new RectF(rect));
    }

    @Override
    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        arcs.add(new RectF(oval));
    }

    /** The gradient's colours (the framework keeps them as colour longs). */
    public int[] colors() throws Exception {
        // Reads the shader class's own mColorLongs by reflection; a shader class that does not
        // declare that field throws NoSuchFieldException.
        Field field = shader.getClass().getDeclaredField("mColorLongs");
        field.setAccessible(true);
        long[] longs = (long[]) field.get(shader);
        int[] colors = new int[longs.length];
        for (int i = 0; i < longs.length; i++) colors[i] = Color.toArgb(longs[i]);
        return colors;
    }

    /** The points of the first path, as (x, y) pairs. */
    public List<float[]> points() {
        // approximate gives (fraction, x, y) triples within 0.5 px, so [0,10,20, 1,30,40] becomes
        // the points (10,20) and (30,40).
        float[] a = paths.get(0).approximate(0.5f);
        List<float[]> points = new ArrayList<>();
        for (int i = 0; i < a.length; i += 3) points.add(new float[]{a[i + 1], a[i + 2]});
        return points;
    }

    /** How near the first path comes to (x, y). */
    public double distanceTo(float x, float y) {
        // Stays at Double.MAX_VALUE when the path gives no points.
        double best = Double.MAX_VALUE;
        for (float[] p : points()) best = Math.min(best, Math.hypot(p[0] - x, p[1] - y));
        return best;
    }
}
