package com.fenvadex.edgebordermusic.lc.edgelight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the edge light: a border just inside the laid-out size, stroked (shape "line") or stamped
 * with the shape's bitmap, in a sweep gradient of the colours that turns a step each frame in
 * proportion to the speed. The top edge can bend around a notch, and a hole ring and an
 * infinity-display drop can be added ("No" turns either off).
 */
public class EdgeLightAnimate implements IEdgeLight {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private SweepGradient gradient;
    /** Rebuilt only when the size, radii, notch or layout change, not every frame. */
    private Path border;
    private int width, height;
    private int[] colors = {0xFF0F5096, 0xFFE74032, 0xFF0F5096};
    private int size = 20, speed = 5, radiusTop, radiusBottom;
    private float angle;
    private boolean reverse;
    private String shape = "line";
    private Bitmap stamp;
    private boolean notch;
    private int notchWidthBottom, notchWidthTop, notchHeight, notchRadiusTop, notchRadiusBottom;
    private String hole = "No";
    private int holeRadiusX, holeRadiusY, holeX, holeY, holeCorner;
    private String infility = "No";
    private int infilityDepth, infilityWidth, infilityX, infilityY;

    public EdgeLightAnimate(Context context) {
    }

    @Override
    public void changeColor(int[] color) {
        // A sweep gradient needs two colours at least.
        colors = color.length > 1 ? color : new int[]{color[0], color[0]};
        gradient = null;
    }

    /** The shape's bitmap; only its alpha is kept, so the stamps take the gradient's colours. */
    @Override
    public void setBitmap(Bitmap bitmap) {
        stamp = bitmap == null ? null : bitmap.extractAlpha();
    }

    public void changeShape(String shape, Bitmap bitmap) {
        this.shape = shape;
        setBitmap(bitmap);
    }

    public void changeSpeed(int speed) {
        this.speed = speed;
    }

    public void changeSize(int size) {
        this.size = size;
        border = null;
    }

    public void changeRadius(int top, int bottom) {
        radiusTop = top;
        radiusBottom = bottom;
        border = null;
    }

    /** A notch at the top centre, wMaxNotch wide at the edge and wNotch wide at its bottom. */
    public void changeNotch(boolean notch, int wNotch, int wMaxNotch, int hNotch, int xNotch, int yNotch) {
        this.notch = notch;
        notchWidthBottom = wNotch;
        notchWidthTop = wMaxNotch;
        notchHeight = hNotch;
        notchRadiusTop = xNotch;
        notchRadiusBottom = yNotch;
        border = null;
    }

    /** A ring of half-width w and half-height h around (x, y), with corner radius r. */
    public void changeHole(String type, int w, int h, int x, int y, int r) {
        hole = type;
        holeRadiusX = w;
        holeRadiusY = h;
        holeX = x;
        holeY = y;
        holeCorner = r;
    }

    /** A drop (infinity-U display) w wide and padding deep, hanging from (x, y). */
    public void changeInfility(String type, int padding, int w, int x, int y) {
        infility = type;
        infilityDepth = padding;
        infilityWidth = w;
        infilityX = x;
        infilityY = y;
    }

    /** In landscape the window is turned, so the gradient turns the other way. */
    public void changeRotate(boolean rotate) {
        reverse = rotate;
    }

    @Override
    public void onLayout(int w, int h) {
        width = w;
        height = h;
        gradient = null;
        border = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (width <= 0 || height <= 0) return;
        if (gradient == null) gradient = new SweepGradient(width / 2f, height / 2f, colors, null);
        angle = (angle + (reverse ? -speed : speed)) % 360;
        matrix.setRotate(angle, width / 2f, height / 2f);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        paint.setStrokeWidth(size);

        if (border == null) border = borderPath();
        if ("line".equals(shape) || stamp == null) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(border, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            PathMeasure measure = new PathMeasure(border, true);
            float[] pos = new float[2];
            float half = Math.max(size, 4) / 2f;
            for (float d = 0; d < measure.getLength(); d += half * 3) {
                measure.getPosTan(d, pos, null);
                canvas.drawBitmap(stamp, null, new RectF(pos[0] - half, pos[1] - half, pos[0] + half, pos[1] + half), paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        if (!"No".equals(hole)) {
            canvas.drawRoundRect(new RectF(holeX - holeRadiusX, holeY - holeRadiusY, holeX + holeRadiusX, holeY + holeRadiusY),
                    holeCorner, holeCorner, paint);
        }
        if (!"No".equals(infility)) {
            canvas.drawArc(new RectF(infilityX - infilityWidth / 2f, infilityY - infilityDepth, infilityX + infilityWidth / 2f,
                    infilityY + infilityDepth), 0, 180, false, paint);
        }
    }

    /** The border's corners clockwise from the top left, each with its radius. */
    private Path borderPath() {
        float s = size / 2f, left = s, top = s, right = width - s, bottom = height - s, cx = width / 2f;
        List<float[]> corners = new ArrayList<>();
        corners.add(new float[]{left, top, radiusTop});
        if (notch) {
            corners.add(new float[]{cx - notchWidthTop / 2f, top, notchRadiusTop});
            corners.add(new float[]{cx - notchWidthBottom / 2f, top + notchHeight, notchRadiusBottom});
            corners.add(new float[]{cx + notchWidthBottom / 2f, top + notchHeight, notchRadiusBottom});
            corners.add(new float[]{cx + notchWidthTop / 2f, top, notchRadiusTop});
        }
        corners.add(new float[]{right, top, radiusTop});
        corners.add(new float[]{right, bottom, radiusBottom});
        corners.add(new float[]{left, bottom, radiusBottom});

        Path path = new Path();
        int n = corners.size();
        for (int i = 0; i < n; i++) {
            float[] corner = corners.get(i);
            float[] in = toward(corner, corners.get((i + n - 1) % n));
            float[] out = toward(corner, corners.get((i + 1) % n));
            if (i == 0) path.moveTo(in[0], in[1]);
            else path.lineTo(in[0], in[1]);
            path.quadTo(corner[0], corner[1], out[0], out[1]);
        }
        path.close();
        return path;
    }

    /** The point the corner's radius away from it toward the next corner, at most half way. */
    private static float[] toward(float[] corner, float[] next) {
        float dx = next[0] - corner[0], dy = next[1] - corner[1];
        float length = (float) Math.hypot(dx, dy);
        float k = length == 0 ? 0 : Math.min(corner[2], length / 2) / length;
        return new float[]{corner[0] + dx * k, corner[1] + dy * k};
    }
}
