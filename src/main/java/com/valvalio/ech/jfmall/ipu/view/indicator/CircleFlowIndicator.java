package com.valvalio.ech.jfmall.ipu.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewFlow, the current item's dot filled.
 */
public class CircleFlowIndicator extends View {
    private ViewFlow viewFlow;
    private int current;
    private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        active.setColor(Color.WHITE);
        inactive.setColor(Color.GRAY);
    }

    void setViewFlow(ViewFlow viewFlow) {
        this.viewFlow = viewFlow;
        invalidate();
    }

    void onSwitched(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewFlow == null ? 0 : viewFlow.getSideBuffer();
        if (count <= 0)
            return;
        float radius = getHeight() / 3f;
        float step = radius * 3;
        float x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++)
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, i == current % count ? active : inactive);
    }
}
