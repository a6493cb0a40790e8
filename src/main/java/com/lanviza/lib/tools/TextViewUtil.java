/*
 * Formats TextView text with spans. It appends a unit in its own size and colour, colours the
 * first occurrence of a substring, and turns web URLs into links that start a given activity with
 * the URL in the extras. Each method reads the view's current text, builds a SpannableString over
 * it, sets it back and installs LinkMovementMethod. The shared instance comes from a lazy holder,
 * and its start and end fields are reused by every makeUrlclickable call.
 */
package com.lanviza.lib.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.lanviza.view.lib.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewUtil {
    private static TextViewUtil textViewUtil = null;

    /**
     * The JVM initialises the holder class once, on the first getInstance call, so the instance
     * needs no locking.
     */
    private static class LazyHolder {
        static final TextViewUtil INSTANCE = new TextViewUtil();
    }

    public static TextViewUtil getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 为textview中设置带不同颜色的单位
     *
     * @param view     需要设置单位的textview
     * @param textSize 需要设置单位的大小
     * @param unit     需要设置的单位内容
     * @param color    需要设置的颜色
     */
    public void setUnit(TextView view, int textSize, String unit, int color) {
        String value = view.getText().toString();
        // With empty text nothing is appended, and the view is left unchanged.
        if (value != null && !"".equals(value)) {
            // temp marks where the unit starts. For example, text "12" with unit "kg" becomes
            // "12kg", and the spans cover indices 2 to 4.
            int temp = value.length();
            SpannableString spannableString = new SpannableString(value + unit);
            spannableString.setSpan(new ForegroundColorSpan(color), temp,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // A non-zero textSize is applied in dp (the dip flag is true). Zero reuses the view's
            // current text size, which getTextSize reports in pixels, so the unit matches the
            // existing text.
            if (textSize != 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(textSize, true),
                        temp, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                int size = (int) view.getTextSize();
                spannableString.setSpan(new AbsoluteSizeSpan(size), temp,
                        spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            view.setText(spannableString);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 为textview中设置单位
     *
     * @param view     需要设置单位的textview
     * @param textSize 需要设置单位的大小
     * @param unit     需要设置的单位内容
     */
    public void setUnitNoColor(TextView view, int textSize, String unit) {
        String value = view.getText().toString();
        if (value != null && !"".equals(value)) {
            int temp = value.length();
            SpannableString spannableString = new SpannableString(value + unit);
            // Unlike setUnit, a non-zero textSize here has no dip flag, so it is applied in
            // pixels.
            if (textSize != 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(textSize), temp,
                        spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                int size = (int) view.getTextSize();
                spannableString.setSpan(new AbsoluteSizeSpan(size), temp,
                        spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            view.setText(spannableString);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 在textview指定位置设置颜色
     *
     * @param view   需要设置颜色的textview
     * @param data   字符串中需要设置颜色的字符串内容
     * @param colrId 对应的颜色值
     */
    public void setColorWithText(TextView view, String data, int colrId) {
        String value = view.getText().toString();
        // The text and data must both be non-empty, and data must occur in the text; otherwise the
        // view is untouched.
        if (value != null && !"".equals(value) && data != null
                && !"".equals(data) && value.contains(data)) {
            // Only the first occurrence is coloured. For "a-b-b" with data "b" the span covers
            // indices 2 to 3.
            int position = value.indexOf(data);
            SpannableString spannableString = new SpannableString(value);
            spannableString.setSpan(new ForegroundColorSpan(colrId), position,
                    position + data.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            view.setText(spannableString);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Non-static inner class holding the target Intent and the bounds of its URL within the view's
     * text. It turns a click into an activity start.
     */
    class IntentSpan extends ClickableSpan implements ParcelableSpan {
        private Intent mIntent;
        // 该span对应链接在文本中的位置
        private int urlStart;
        private int urlEnd;

        public IntentSpan(Intent intent, int urlStart, int urlEnd) {
            mIntent = intent;
            this.urlStart = urlStart;
            this.urlEnd = urlEnd;
        }

        @Override
        public int getSpanTypeId() {
            return 100;
        }

        @Override
        public void onClick(View widget) {
            // 获取下当前的上下文实例
            Context context = widget.getContext();
            TextView view = (TextView) widget;


            // With urlEnd 0 a click does nothing. makeUrlclickable passes a match end, which is
            // non-zero for any non-empty match.
            if (urlEnd != 0) {
                // The URL is cut from the view's text at click time, so the stored bounds must
                // still fit that text; if it has become shorter, substring throws.
                String html = view.getText().toString();
                Bundle data = new Bundle();
                // The extras carry a fixed page title under "pagetitle" and the clicked URL under
                // "url".
                data.putString("pagetitle", "扫描结果");
                data.putString("url", html.substring(urlStart, urlEnd));
                // putExtras merges into the same Intent on every click, so repeated clicks
                // overwrite these two keys.
                mIntent.putExtras(data);
                context.startActivity(mIntent);
            }

        }

        public Intent getIntent() {
            return mIntent;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Both Internal methods only forward to the overridden methods.
         */
        public void writeToParcelInternal(Parcel dest, int flags) {
            writeToParcel(dest, flags);
        }

        public int getSpanTypeIdInternal() {
            return getSpanTypeId();
        }
    }

    //正则匹配出超链接，并可以进行跳转
    int start = 0, end = 0;

    public void makeUrlclickable(TextView view, Context context,
                                 Class<?> activityCls) {
        try {
            String data = view.getText().toString();
            // Patterns.WEB_URL is Android's built-in matcher for web addresses in free text.
            Pattern urlpattern = Patterns.WEB_URL;
            Matcher macher = urlpattern.matcher(data);
            SpannableString spanabledata = new SpannableString(data);
            int color = context.getResources().getColor(
                    R.color.text_color_blue);
            // Every URL match gets italics, the link colour and its own IntentSpan.
            while (macher.find()) {
                // start and end are instance fields, so after the call they hold the last match's
                // bounds, and concurrent calls on the shared instance overwrite each other.
                start = macher.start();
                end = macher.end();
                spanabledata.setSpan(new StyleSpan(Typeface.ITALIC), start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // Each match gets its own Intent, so the extras of one link never reach another.
                Intent intent = new Intent(context, activityCls);
                // The match bounds are used twice: as the span range and, inside IntentSpan, to
                // extract the URL on click.
                spanabledata.setSpan(new IntentSpan(intent, start, end), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanabledata.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            view.setText(spanabledata);
            // Without LinkMovementMethod the view would not route touches to IntentSpan.onClick.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
