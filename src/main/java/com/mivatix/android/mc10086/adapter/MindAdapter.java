/*
 * Binds a list of feedback history entries to list rows, using the image loader that MyBaseAdapter
 * sets up with the placeholder bitmap. The caller must hand over the list through setFeedbackList
 * before the list view asks for rows, since getCount, getItem and getView read it directly. Each
 * row's child views are looked up once and kept in a holder stored as the view's tag. A row shows
 * its image only when the entry has an image address, and shows the reply block only when both the
 * feedback and the reply text are non-empty.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.modifyideafeedHistory.FeedbackHistoryInfoBean;

import java.util.List;

/**
 * 我的用户反馈意见数据加载 适配器
 */
public class MindAdapter extends MyBaseAdapter {
    /**
     * Set only through setFeedbackList and read without a null check, so it must be non-null
     * before the list view calls getCount.
     */
    private List<FeedbackHistoryInfoBean> feedbackList; // 反馈信息列表
    /**
     * Reassigned on every getView call, so it only refers to the holder of the row being bound at
     * that moment.
     */
    MindViewHolder holder = null;

    /**
     * 构造方法
     * 
     * @param context
     *            上下文
     * @param placeholderBitmap
     *            缺省图片
     */
    public MindAdapter(Context context, Bitmap placeholderBitmap) {
        super(context, placeholderBitmap);
    }

    /**
     * The empty body is final, so subclasses cannot give this adapter any refresh behaviour.
     */
    @Override
    public final void onRefresh() {
    }

    /**
     * Stores the reference as given; the list view re-reads it only after notifyDataSetChanged is
     * called.
     */
    public final void setFeedbackList(List<FeedbackHistoryInfoBean> feedbackList) {
        this.feedbackList = feedbackList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return feedbackList.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return feedbackList.get(position);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view to recycle: inflate the row, look up each child view once and keep them in a new
        // holder set as the tag; a recycled view returns that holder through getTag instead.
        if (null == convertView) {
            holder = new MindViewHolder(this);
            // 获得容器
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_show_feed_back_info, null);
            // 初始化组件
            holder.feedbackContentText = (TextView) convertView.findViewById(R.id.itemTextContent);
            holder.feedbackTimeText = (TextView) convertView.findViewById(R.id.itemContentTime);
            holder.replyContentText = (TextView) convertView.findViewById(R.id.itemTextReplyContent);
            holder.replyTimeText = (TextView) convertView.findViewById(R.id.itemTextReplyTime);
            holder.emptyText = (TextView) convertView.findViewById(R.id.content_is_empty);
            holder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.real);
            holder.feedbackImage = (ImageView) convertView.findViewById(R.id.itemImage);

            convertView.setTag(holder);
        } else {
            holder = (MindViewHolder) convertView.getTag();
        }

        FeedbackHistoryInfoBean feedbackInfo = feedbackList.get(position);
        String server = feedbackInfo.getUrlad(); // 图片地址

        // A null or empty address hides the image, so a recycled row never shows an earlier row's
        // picture; otherwise the loader shows the placeholder while loading and again if loading
        // fails.
        if (null != server && server.length() > 0) {
            holder.feedbackImage.setVisibility(ImageView.VISIBLE);
            imageLoader.display(holder.feedbackImage, server); // 加载图片
        } else {
            holder.feedbackImage.setVisibility(ImageView.GONE);
        }

        // Both getters must return non-null strings, since length() is called on them. For
        // example, feedback "A" with reply "" hides the reply block and fills only the feedback
        // texts, so the hidden reply views keep whatever text they held before.
        if (feedbackInfo.getReplyContent().length() > 0
                && feedbackInfo.getFeedbackContent().length() > 0) {
            holder.replyLayout.setVisibility(RelativeLayout.VISIBLE);

            // 设置反馈和回复的信息
            holder.feedbackContentText.setText(feedbackInfo.getFeedbackContent());
            holder.feedbackTimeText.setText(feedbackInfo.getFeedbackDate());
            holder.replyContentText.setText(feedbackInfo.getReplyContent());
            holder.replyTimeText.setText(feedbackInfo.getReplyDate());
        } else {
            holder.replyLayout.setVisibility(RelativeLayout.GONE);

            // 设置反馈信息
            holder.feedbackContentText.setText(feedbackInfo.getFeedbackContent());
            holder.feedbackTimeText.setText(feedbackInfo.getFeedbackDate());
        }
        return convertView;
    }
}
