/*
 * Shows an image file full-screen in a popup window. Building the popup decodes the file, sets up
 * the layout, the window options and the dismiss handlers, and then shows it centred over the
 * given parent. The close button and the back key both dismiss the popup. Dismissal recycles the
 * decoded bitmap. setImgPreview is synchronized and can be called again to rebuild the content.
 */
package com.lanviza.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.view.lib.R;

/**
 * function 图片预览
 */
public class ImgPreview extends PopupWindow {

    private ImageView Img; // 需要预览的图片
    private Button btmiss; // 预览界面隐藏按钮
    private Context mContext;
    /**
     * Kept as a field so the dismiss listener can recycle it; set to null once it has been
     * recycled.
     */
    Bitmap bitmap;

    /**
     * Builds and shows the preview at once; parent serves only as the anchor for showAtLocation.
     */
    public ImgPreview(Context context, View parent, String path) {
        super(context);
        this.mContext = context;
        setImgPreview(this.mContext, parent, path);
    }

    /**
     * 拦截 contentview 上的全部触摸事件
     */
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        // Returning true marks every touch that reaches the root content view as handled.
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    public synchronized void setImgPreview(Context context, View parent, String path) {
        this.mContext = context;
        View view = View.inflate(context, R.layout.imgpreview, null);
        Img = (ImageView) view.findViewById(R.id.start_page_iv);
        btmiss = (Button) view.findViewById(R.id.bt_miss);
        // If loadBitmap returns null, the image view shows nothing and the dismiss listener skips
        // recycling.
        bitmap = BitmapFileLoader.loadBitmap(path);
        Img.setImageBitmap(bitmap);
        setContentView(view);
        // 设置窗口高度、宽度
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.contactus_c)));
        // A focusable window together with a root that is focusable in touch mode lets the root
        // view receive the back key for the key listener below.
        setFocusable(true);
        
        view.setFocusableInTouchMode(true);
        view.setOnTouchListener(mOnTouchListener);
        
        setAnimationStyle(R.style.imgpopwindow_anim_style);
        // 点击按钮隐藏
        btmiss.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                    dismiss();
                }
                // Returns false even after dismissing, so the key event is left unconsumed for
                // other handlers.
                return false;
            }
        });
        
        // 释放Bitmap资源
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // The null and isRecycled checks make repeated dismissals harmless.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
            }
        });
        // update applies the new settings to a window that is already showing; show then displays
        // it only if it is not visible yet.
        update();
        show(parent);
    }

    /**
     * 显示PopupWindow
     */
    public void show(View parent) {
        // Skips showAtLocation while the popup is already visible, so repeated calls do not show
        // it twice.
        if (this != null && !this.isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }
}
