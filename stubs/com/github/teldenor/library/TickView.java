/*
 * Stand-in for the TickView widget (not served by any registry; its R.java is in src/main), with
 * only the members this app calls: a round check that toggles on tap and tells its listener.
 */
package com.github.teldenor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TickView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            if (listener != null) listener.onCheckedChanged(this, checked);
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? Color.parseColor("#2E7D32") : Color.parseColor("#9E9E9E"));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 5);
        paint.setColor(Color.WHITE);
        canvas.drawLine(getWidth() / 2f - r / 2, getHeight() / 2f, getWidth() / 2f - r / 8, getHeight() / 2f + r / 3, paint);
        canvas.drawLine(getWidth() / 2f - r / 8, getHeight() / 2f + r / 3, getWidth() / 2f + r / 2, getHeight() / 2f - r / 3, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(TickView tickView, boolean isChecked);
    }
}
