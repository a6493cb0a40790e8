/*
 * Draws a camera viewfinder overlay: four filled rectangles cover everything except a centred
 * card-shaped window, and four corner bitmaps mark that window's corners. The size comes from the
 * screen dimensions held in RealNameOAuthTakePhotoActivity, minus the status bar and a fixed
 * bottom band, not from the view's own measured size. isPreviewPhoto switches the mask from the
 * overlay colour to solid black.
 */
package com.mivatix.android.mc10086.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.activity.RealNameOAuthTakePhotoActivity;
import com.mivatix.android.mc10086.tools.DisplayUtil;

/***********************************************************************************************
 * 描 述：拍照取景控件，在卡片区域四周绘制遮罩，并在卡片四角绘制标记。
 ***********************************************************************************************/
public class RealNameOAuthView extends View {
    /**
     * Horizontal gap in pixels on each side of the card window; cardWidth is width minus twice
     * this value.
     */
    public int margin = 50;// 左右各留50像素
    /**
     * Card height as a fraction of its width.
     */
    private final float cardRatio = 0.7f; // 认证卡的比例是0.7
    public final int bottomHeight = 100;// 底部高度100
    /**
     * These four are recomputed on each onDraw, so they hold the values of the last draw, or 0
     * before the first.
     */
    public int cardWidth = 0;
    public int cardHeight = 0;
    public int width = 0;
    public int height = 0;
    /**
     * When true the mask is opaque black, otherwise it uses the overlay colour; changing it takes
     * effect on the next draw.
     */
    public boolean isPreviewPhoto = false;

    public RealNameOAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 判断屏幕大小
        width = RealNameOAuthTakePhotoActivity.screenWidth;
        // Example: a 1080x1920 screen with a 60-pixel status bar gives height 1920-60-100=1760,
        // cardWidth 1080-100=980 and cardHeight 686.
        height = RealNameOAuthTakePhotoActivity.screenHeight - DisplayUtil.getStatusBarHeight() - bottomHeight;
        cardWidth = width - (margin * 2);
        cardHeight = (int)(cardWidth * Float.valueOf(cardRatio));

        // 画灰色区域
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(true);
        if (isPreviewPhoto) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(this.getResources().getColor(R.color.real_name_oauth_overlay));
        }
        // 上部灰色区域
        canvas.drawRect(0, 0, width, height / 2 - cardHeight / 2, paint);
        // 下部灰色区域
        canvas.drawRect(0, height / 2 + cardHeight / 2, width, height, paint);
        // 左右灰色区域剩下中间透明区域为白色卡片区域
        canvas.drawRect(0, height / 2 - cardHeight / 2, margin, height / 2 + cardHeight / 2, paint);
        // With those numbers the window spans y 537 to 1223 (880 minus and plus 343) and x 50 to
        // 1030; the top, bottom, left and right bands cover the rest.
        canvas.drawRect(margin + cardWidth, height / 2 - cardHeight / 2, width, height / 2 + cardHeight / 2, paint);

        // 左上
        Bitmap LT = BitmapFactory.decodeResource(getResources(), R.drawable.real_name_oauth_take_photo);
        canvas.drawBitmap(LT, margin, height / 2 - cardHeight / 2, paint);
        // 左下
        Bitmap LB = BitmapFactory.decodeResource(getResources(), R.drawable.real_name_oauth_take_photo_left);
        // Bottom and right markers subtract the bitmap's own height or width so each one sits
        // inside the window edge.
        canvas.drawBitmap(LB, margin, height / 2 + cardHeight / 2 - LB.getHeight(), paint);
        // 右上
        Bitmap RT = BitmapFactory.decodeResource(getResources(), R.drawable.real_name_oauth_take_photo_right);
        canvas.drawBitmap(RT, margin + cardWidth - RT.getWidth(), height / 2 - cardHeight / 2, paint);
        // 右下
        Bitmap RB = BitmapFactory.decodeResource(getResources(), R.drawable.real_name_oauth_take_photo_right_bottom);
        canvas.drawBitmap(RB, margin + cardWidth - RB.getWidth(), height / 2 + cardHeight / 2 - RB.getHeight(), paint);

    }
}
