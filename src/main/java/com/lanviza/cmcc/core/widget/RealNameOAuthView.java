/*
 * Draws a mask over a camera preview, leaving a centred card-shaped window clear. It fills the
 * area around the window with one color and puts a corner bitmap inside each corner of the window.
 * All sizes are recomputed on every draw from the screen size, which is read from static fields of
 * the take-photo activity. The usable height is that screen height minus the CameraUtil title
 * height and a fixed bottom strip. isPreviewPhoto switches the fill from the default resource
 * color to black.
 */
package com.lanviza.cmcc.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.core.util.CameraUtil;
import com.lanviza.cmcc.view.mine.realname.RealNameOAuthTakePhotoActivity;

public class RealNameOAuthView extends View {
    /**
     * Pixels taken off the bottom of the usable height in onDraw, together with the title height.
     */
    public final int bottomHeight = 100;
    /**
     * The window's height is this fraction of its width.
     */
    private final float cardRatio = 0.7f;
    public int margin = 50;
    public int cardWidth = 0;
    public int cardHeight = 0;
    public int width = 0;
    public int height = 0;
    public boolean isPreviewPhoto = false;

    public RealNameOAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = RealNameOAuthTakePhotoActivity.screen_width;
        // For example, a 1080x1920 screen with a 150-pixel title gives a height of 1920 - 150 -
        // 100 = 1670.
        height = RealNameOAuthTakePhotoActivity.screen_height - CameraUtil.getTitleHeight() - bottomHeight;
        // With margin 50 and width 1080, cardWidth is 980 and cardHeight is (int)(980 * 0.7) =
        // 686.
        cardWidth = width - margin * 2;
        cardHeight = (int) (Float.valueOf(cardWidth) * cardRatio);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(true);
        if (isPreviewPhoto) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(this.getResources().getColor(R.color.default_color));
        }
        // Four rectangles cover everything except the window. In the example the top band runs to
        // 835 - 343 = 492 and the bottom band runs from 1178 to 1670. Then strips margin wide fill
        // the left and right sides between those bands.
        canvas.drawRect(0, 0, width, height / 2 - cardHeight / 2, paint);
        canvas.drawRect(0, height / 2 + cardHeight / 2, width, height, paint);
        canvas.drawRect(0, height / 2 - cardHeight / 2, margin, height / 2 + cardHeight / 2, paint);
        canvas.drawRect(cardWidth + margin, height / 2 - cardHeight / 2, width, height / 2 + cardHeight / 2, paint);
        //左上角
        Bitmap bitmaptopleft = BitmapFactory.decodeResource(getResources(), R.drawable.oauth_black_arrow01);
        // Each corner image sits inside the window. The right and bottom images are shifted back
        // by their own width or height, so their outer edges meet the window's corners.
        canvas.drawBitmap(bitmaptopleft, margin, height / 2 - cardHeight / 2, paint);
        //左下角
        Bitmap bitmapbottomleft = BitmapFactory.decodeResource(getResources(), R.drawable.oauth_black_arrow03);
        canvas.drawBitmap(bitmapbottomleft, margin, height / 2 + cardHeight / 2 - bitmapbottomleft.getHeight(), paint);
        //右上角
        Bitmap bitmaptopright = BitmapFactory.decodeResource(getResources(), R.drawable.oauth_black_arrow04);
        canvas.drawBitmap(bitmaptopright, margin + cardWidth - bitmaptopright.getWidth(), height / 2 - cardHeight / 2, paint);
        //绘制右下角
        Bitmap bitmapbottomright = BitmapFactory.decodeResource(getResources(), R.drawable.oauth_black_arrow02);
        canvas.drawBitmap(bitmapbottomright, margin + cardWidth - bitmapbottomright.getWidth(), height / 2 + cardHeight / 2 - bitmapbottomright.getHeight(), paint);
    }

}
