/*
 * An ImageView whose measured height is set to the same value as its width argument, so its height
 * follows its width and it lays out square.
 */
package com.fenvadex.edgebordermusic.lc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the height ImageView measured, so the image's own aspect ratio has no effect on
        // the height.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
