package com.mivatix.android.mc10086.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.appmarket.AppMarketItemBean;

class MMStoreActivity$MyBaseAdapter extends BaseAdapter
  {
	final MMStoreActivity activity;
  
    MMStoreActivity$MyBaseAdapter(MMStoreActivity activity)
    {
    	this.activity = activity;
    }
    public int getCount()
    {
      // A null list counts as empty here. getItem and getView index the list directly.
      return this.activity.items != null ? this.activity.items.size() : 0;
    }
  
    public Object getItem(int position)
    {
      return this.activity.items.get(position);
    }
  
    public long getItemId(int position)
    {
      return position;
    }
  
    public View getView(int position, View view, ViewGroup parent)
    {
      ViewHolder3 viewHolder = null;
      View convertView;
      float rating;
      if (view != null)
      {
        convertView = view;
        // A recycled row already carries its holder in the tag, set when the row was first
        // inflated.
        viewHolder = (ViewHolder3)convertView.getTag();
      }
      else
      {
    	convertView = View.inflate(this.activity.context, R.layout.mmstore_grid_content, null);
        viewHolder = new ViewHolder3(this.activity);
        viewHolder.nameText = ((TextView)convertView.findViewById(R.id.appmarket_item_name));
        viewHolder.packSizeText = ((TextView)convertView.findViewById(R.id.appmarket_item_packsize));
        viewHolder.updateText = ((TextView)convertView.findViewById(R.id.appmarket_item_appupdate));
        viewHolder.downloadText = ((TextView)convertView.findViewById(R.id.appmarket_item_download));
        viewHolder.enterButton = ((Button)convertView.findViewById(R.id.appmarket_enter_btn));
        viewHolder.imageView = ((ImageView)convertView.findViewById(R.id.appmarket_item_imag));
        viewHolder.ratingBar = ((RatingBar)convertView.findViewById(R.id.appmarket_ratingbar));
        convertView.setTag(viewHolder);
      }
      AppMarketItemBean itemTemp = (AppMarketItemBean)this.activity.items.get(position);
      // Every field is set on each call, because a recycled row still shows the values of its
      // previous item.
      viewHolder.nameText.setText(itemTemp.getApp_name());
      viewHolder.packSizeText.setText(this.activity.context.getResources().getString(R.string.appmarket_item_packsize) + itemTemp.getPack_size());
      viewHolder.updateText.setText(this.activity.context.getResources().getString(R.string.appmarket_item_appupdate) + itemTemp.getApp_update());
      viewHolder.downloadText.setText(this.activity.context.getResources().getString(R.string.appmarket_item_download) + itemTemp.getDown_cnt());
      // A missing or non-numeric star count shows as a rating of 0.
      rating = 0.0F;
      try
      {
    	rating = Float.parseFloat(itemTemp.getStart_cnt());
      }
      catch (NumberFormatException e)
      {
        e.printStackTrace();
      }
      viewHolder.ratingBar.setRating(rating);
      this.activity.bitmapLoader.display(viewHolder.imageView, itemTemp.getImag_path());
      // The button is rebound on each call, replacing the listener left from the row's previous
      // item.
      MMStoreActivity.bindActionButton(this.activity, this.activity.context, itemTemp, viewHolder.enterButton);
      return convertView;
    }
  }
