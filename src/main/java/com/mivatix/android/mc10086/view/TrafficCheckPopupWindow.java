/*
 * Shows a full-screen popup of mobile data use: a header with the total free allowance and a list
 * of per-plan rows. Each row has used and free amounts, a percentage, a colored progress bar and a
 * thumb marker placed along the bar. Everything is built in the constructor from a GPRSRetDataBean
 * whose first list entry holds the total and whose other entries hold the plans.
 * TrafficCheckAdapter gets a copy of that list and drops the total; for each row it computes the
 * percentage, fills the text templates and calls setMarginLeft to color the bar and shift the bar
 * and thumb. A touch on the root layout dismisses the popup.
 */
package com.mivatix.android.mc10086.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.queryGPRS.GPRSInfoBean;
import com.mivatix.android.userdef.queryGPRS.GPRSRetDataBean;
import com.lanviza.lib.tools.PercentUtils;
import com.lanviza.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TrafficCheckPopupWindow extends PopupWindow {
    // 上下文
    Activity activity = null;
    private TextView totalText = null;
    private ListView listView = null;

    private GPRSRetDataBean retBean = null;
    private TrafficCheckAdapter adapter = null;
    private RelativeLayout popupWindow = null;

    public TrafficCheckPopupWindow(Activity context,GPRSRetDataBean retBean ) {
        super(context);
        this.activity = context;
        this.retBean = retBean;
        init();
    }

    private void init(){
        View view = LayoutInflater.from(activity).inflate(activity.getResources().getLayout(R.layout.traffic_check_layout), null);
        setContentView(view);
        // A background drawable lets the PopupWindow handle outside touches and the back key for
        // dismissal.
        setBackgroundDrawable(new BitmapDrawable());
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        setWidth(WindowManager.LayoutParams.FILL_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);

        // getGprsInfolist() must be non-null and non-empty here, because entry 0 is read without a
        // check.
        totalText = (TextView) view.findViewById(R.id.totalText);
        // Entry 0 holds the total; the adapter drops it from a copy, so the screen's own list stays
        // whole for the next tap. The layout text holds "@" where the total goes.
        String packgeName = totalText.getText().toString().replace("@", retBean.getGprsInfolist().get(0).getMealFreeResources());
        totalText.setText(packgeName);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setFooterDividersEnabled(false);
        adapter = new TrafficCheckAdapter(this,activity, new ArrayList<GPRSInfoBean>(retBean.getGprsInfolist()));
        listView.setAdapter(adapter);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.findViewById(R.id.totalText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        popupWindow = (RelativeLayout)  view.findViewById(R.id.popup_window);
        // Any touch event that reaches the root layout dismisses the popup; returning false leaves
        // the event unconsumed.
        popupWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
    }

    /**
     * Holds only the plan entries, because both the constructor and setList remove index 0 from
     * the list they are given, in place.
     */
    static class TrafficCheckAdapter extends BaseAdapter {
        private ViewHolder holder = null;
        private List<GPRSInfoBean> appList = null;
        private LayoutInflater mInflater = null;
        private Context context = null;
        final TrafficCheckPopupWindow owner;
        public TrafficCheckAdapter(TrafficCheckPopupWindow owner,Context context,List appList) {
            this.owner = owner;
            if(appList != null && appList.size() > 0) {
                appList.remove(0);
            }
            this.appList = appList;
            this.context = context;
            this.mInflater = LayoutInflater.from(this.context);
        }

        /**
         * Colors and positions one row's bar. Values above 100 are clamped to 100; 90 and up use
         * the red drawable, 70 to 89 use orange, and anything lower uses green. The new drawable
         * takes the old one's bounds so it draws at the same size, and progress is reset to 0
         * before the swap and set again after it. getView always passes dip as 2.
         */
        private void setMarginLeft(float dip, int floatmax, RelativeLayout progresslay, ImageView thumb, ProgressBar pbar) {
            if (floatmax > 100) {
                floatmax = 100;
            }
            pbar.setProgress(0);

            Resources resources = context.getResources();
            Drawable drawable = resources.getDrawable(R.drawable.progress_horizontal_greenbg);

            if (floatmax >= 90) {
                drawable = resources.getDrawable(R.drawable.progress_horizontal_redbg);
            } else if (floatmax >= 70 && floatmax < 90) {
                drawable = resources.getDrawable(R.drawable.progress_horizontal_orangebg);
            }

            drawable.setBounds(pbar.getProgressDrawable().getBounds());
            pbar.setProgressDrawable(drawable);

            pbar.setProgress(floatmax);
            DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(owner.activity);
            float distanceInDip = metrics.density;
            float thumbLeft = 9.5f * distanceInDip;
            // Example with density 2, widthPixels 1080, dip 2 and floatmax 50: 2*26*2*2 + 43*2 =
            // 294, then (int)(1080 - 294) / 100.0 = 7.86, times 50 gives 393.0, which exceeds
            // thumbLeft 19.0, so distance becomes 374.0.
            float distance = floatmax * ((int) (metrics.widthPixels - (dip * 26 * 2 * distanceInDip + 43 * distanceInDip)) / 100.0F);
            if (distance > thumbLeft)
                distance = distance - thumbLeft;

            // The margin is distance rounded up to a whole pixel, or 0 when distance is not
            // positive; with the figures above, floatmax 45 gives 353.7 - 19 = 334.7, so the
            // margin is 335.
            int dismission = 0;
            if (distance <= 0) {
                dismission = 0;
            } else {
                if (distance > (int) distance) {
                    dismission = (int) distance + 1;
                } else {
                    dismission = (int) distance;
                }
            }
            RelativeLayout.LayoutParams pbaparam = (RelativeLayout.LayoutParams) progresslay.getLayoutParams();
            FrameLayout.LayoutParams thumbparam = (android.widget.FrameLayout.LayoutParams) thumb.getLayoutParams();

            // The bar container is made screen-wide, and it and the thumb get the same left
            // margin, so both shift by the same number of pixels.
            pbaparam.width = metrics.widthPixels;

            pbaparam.setMargins(dismission, 0, 0, 0);
            thumbparam.setMargins(dismission, 0, 0, 0);
            progresslay.setLayoutParams(pbaparam); // 更改布局
            thumb.setLayoutParams(thumbparam); // 更改布局

        }
        @Override
        public int getCount() {
            return appList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses the holder from a recycled row; the shared holder field is overwritten on every
         * call and only refers to the row being bound.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder(this);
                convertView = mInflater.inflate(R.layout.traffic_check_item_layout, null);
                holder.mealName = (TextView) convertView.findViewById(R.id.mealName);
                holder.progressValue = (TextView) convertView.findViewById(R.id.progressValue);
                holder.pogressBar = (ProgressBar) convertView.findViewById(R.id.pogressBar);
                holder.pogressBar.setMax(100);
                holder.usedText = (TextView) convertView.findViewById(R.id.usedText);
                // The layout text with its "@" and "#" placeholders is kept in the tag on first
                // inflate, because setText below overwrites it and a recycled row still needs the
                // template.
                holder.usedText.setTag(holder.usedText.getText().toString());
                holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
                holder.progress_lay = (RelativeLayout) convertView.findViewById(R.id.progress_lay);
                convertView.setTag(holder);
            }

            // 赋值
            holder.mealName.setText(appList.get(position).getMealName());
            // The percentage arrives as a string and is parsed with Integer.valueOf both here and
            // in the setMarginLeft call, so anything other than whole-number text throws
            // NumberFormatException.
            String percentage = PercentUtils.getPercent(appList.get(position).getUsageAmount(),appList.get(position).getMealFreeResources());
            holder.progressValue.setText(percentage + "%");
            holder.pogressBar.setProgress(Integer.valueOf(percentage));
            // "@" becomes this plan's used amount and "#" its free allowance.
            String packgeUsedName = ((String) holder.usedText.getTag()).replace("@", appList.get(position).getUsageAmount()).replace("#", appList.get(position).getMealFreeResources());
            holder.usedText.setText(packgeUsedName);

            setMarginLeft(2,Integer.valueOf(percentage),holder.progress_lay,holder.thumb,holder.pogressBar);

            return convertView;
        }

        /**
         * Like the constructor, removes entry 0 from the given list in place and then keeps a
         * reference to that same list.
         */
        public void setList(List<GPRSInfoBean> appList) {
            if(appList != null && appList.size() > 0) {
                appList.remove(0);
            }
            this.appList = appList;
        }

        public final class ViewHolder {
            public TextView mealName;
            public TextView progressValue;
            public ProgressBar pogressBar;
            public TextView usedText;
            public ImageView thumb;
            public RelativeLayout progress_lay;
            final TrafficCheckAdapter adapter;
            public ViewHolder(TrafficCheckAdapter owner) {
               this.adapter = owner;
            }
        }
    }
}
