package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.adapter.MyBaseAdapter;
import com.mivatix.android.userdef.businesslist.BusinessInfoNodeBean;

import java.util.List;

public class MainTransactPageActivity$MyAdapter extends MyBaseAdapter
{

    final MainTransactPageActivity activity;
    private List<BusinessInfoNodeBean> items;

    public final void setItems(List<BusinessInfoNodeBean> list)
    {
        items = list;
    }

    @Override
    public int getCount()
    {
        // A null or empty list gives a count of 0. This keeps getView from running before setItems
        // has been called.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // getItem returns null and every id is 0, so callers must read row data by position.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        TransactViewHolder holder;
        // Rows are recycled. The holder is stored in the view's tag so the child views are looked
        // up only once per inflated row.
        if (view == null)
        {
            holder = new TransactViewHolder(this);
            view = LayoutInflater.from(context).inflate(2130903211, null);
            holder.titleView = (TextView)view.findViewById(2131099891);
            holder.iconView = (ImageView)view.findViewById(2131099889);
            holder.subtitleView = (TextView)view.findViewById(2131099892);
            holder.rowLayout = (RelativeLayout)view.findViewById(2131099699);
            view.setTag(holder);
        } else
        {
            holder = (TransactViewHolder)view.getTag();
        }
        String productName = items.get(position).getProductname();
        String subTitleName = items.get(position).getProduct_secnm();
        holder.titleView.setText(productName);
        holder.subtitleView.setText(subTitleName);
        String url = items.get(position).getProductImgUrl();
        // Rows without an image URL get placeholderBitmap. A recycled row's icon must be reset
        // either way, or it would keep the previous row's image.
        if (url != null)
        {
            imageLoader.display(holder.iconView, url);
        } else
        {
            holder.iconView.setImageBitmap(placeholderBitmap);
        }
        // Even and odd rows alternate backgrounds. The background is set on every bind because
        // recycled views move between even and odd positions.
        if (position % 2 == 0)
        {
            view.setBackgroundResource(2130838020);
        } else
        {
            view.setBackgroundResource(2130838018);
        }
        return view;
    }

    public MainTransactPageActivity$MyAdapter(MainTransactPageActivity transactActivity, Context context, Bitmap bitmap)
    {
        super(context, bitmap);
        activity = transactActivity;
    }
}
