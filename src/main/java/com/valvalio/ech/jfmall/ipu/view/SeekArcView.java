package com.valvalio.ech.jfmall.ipu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring that shows how much of the web bundle is downloaded.
 */
public class SeekArcView extends View {
    private float sweep;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(8);
        track.setColor(Color.LTGRAY);
        progress.set(track);
        progress.setColor(Color.rgb(0xE6, 0x3C, 0x3C));
    }

    public void updateProgress(int done, int total) {
        sweep = total <= 0 ? 0 : 360f * done / total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF oval = new RectF(8, 8, getWidth() - 8, getHeight() - 8);
        canvas.drawArc(oval, 0, 360, false, track);
        canvas.drawArc(oval, -90, sweep, false, progress);
    }
}
