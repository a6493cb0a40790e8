/*
 * Binds a list of call records to detail_listofcall_item rows for the filter screen, without
 * paging, so every record in the list gets a row. The activity swaps the list through setList and
 * then calls notifyDataSetChanged. A null list is allowed and shows zero rows.
 */
package com.lanviza.cmcc.view.mine.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.detial.DetailTmemRecordBean;

import java.util.List;

/**
 * <b>类名称</b>：DetailFilterListAdapter <br>
 * <b>类描述</b>：搜索详单 详单适配器 <br>
 */

public class DetailFilterListAdapter extends BaseAdapter
{
    
    private List<DetailTmemRecordBean> appList;
    
    /**
     * Reassigned on every getView call and used only within that call; each row's own holder lives
     * in its view tag.
     */
    private ViewHolder holder = null;
    
    private final LayoutInflater mInflater;
    
    private Context mContext = null;
    
    public DetailFilterListAdapter(Context context, List<DetailTmemRecordBean> appList)
    {
        this.appList = appList;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }
    
    //更新Adapter的list
    public void setList(List<DetailTmemRecordBean> list)
    {
        this.appList = list;
    }
    
    //得到该Adapter的list
    public List<DetailTmemRecordBean> getListData()
    {
        return this.appList;
    }
    
    @Override
    public int getCount()
    {
        
        // The null check lets cleanData pass a null list to clear the screen.
        return appList != null ? appList.size() : 0;
    }
    
    @Override
    public Object getItem(int position)
    {
        
        // getItem and getItemId return placeholders; getView reads appList by position itself.
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        
        // A recycled row already carries its holder in the tag, so findViewById runs only once for
        // each inflated row.
        if (convertView != null)
        {
            holder = (ViewHolder)convertView.getTag();
        }
        else
        {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.detail_listofcall_item, null);
            holder.otherTel = (TextView)convertView.findViewById(R.id.othernumber);
            holder.startTime = (TextView)convertView.findViewById(R.id.otherstarttime);
            holder.communicationTime = (TextView)convertView.findViewById(R.id.othertime);
            holder.mealPreferential = (TextView)convertView.findViewById(R.id.otherdiscounts);
            holder.communicationType = (TextView)convertView.findViewById(R.id.othertype);
            holder.cost = (TextView)convertView.findViewById(R.id.othercost);
            holder.callimage = (ImageView)convertView.findViewById(R.id.callimage);
            convertView.setTag(holder);
        }
        
        // Reads getEachOtherNm, the same field loadData2 searches, so the number shown is the one
        // that was matched.
        String eachOtherNm = appList.get(position).getTmemRecord().getEachOtherNm();
        // The top line joins the comm mode, the space string resource and the number.
        holder.otherTel.setText(appList.get(position).getTmemRecord().getCommMode() + mContext.getResources().getString(R.string.space) + eachOtherNm);
        holder.startTime.setText(appList.get(position).getTmemRecord().getStartTime());
        holder.communicationTime.setText(appList.get(position).getTmemRecord().getCommTime());
        holder.mealPreferential.setText(appList.get(position).getTmemRecord().getMealFavorable());// 套餐优惠
        holder.communicationType.setText(appList.get(position).getTmemRecord().getCommPlac()
            + mContext.getResources().getString(R.string.space) + appList.get(position).getTmemRecord().getCommType());
        holder.cost.setText(mContext.getResources().getString(R.string.price) + appList.get(position).getTmemRecord().getCommFee());
        //getCommMode():交互方式
        if (appList.get(position).getTmemRecord().getCommMode().contains("主叫"))
        {
            // Modes containing 主叫 get detail_up0 and all other modes get detail_over0; both
            // branches set an icon, so a recycled row never keeps the previous record's icon.
            holder.callimage.setImageResource(R.drawable.detail_up0);
        }
        else
        {
            holder.callimage.setImageResource(R.drawable.detail_over0);
        }
        
        return convertView;
    }
    
    public final class ViewHolder
    {
        
        public TextView otherTel;// 通话对象
        
        public TextView startTime;// 起始时间
        
        public TextView communicationTime;// 通信时间
        
        public TextView mealPreferential;// 套餐优惠
        
        public TextView communicationType;// 通信类型
        
        public TextView cost;// 费用
        
        public ImageView callimage;
        
    }
}
