/*
 * Contract for an edge light renderer that takes colours, a bitmap, layout size and canvas
 * drawing.
 */
package com.fenvadex.edgebordermusic.lc.edgelight;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface IEdgeLight {
    void changeColor(int color[]);

    void setBitmap(Bitmap bitmaps);

    void onDraw(Canvas canvas);

    void onLayout(int w, int h);
}
