/*
 * Binds call records to detail_listofcall_item rows for a paged call list, showing only the first
 * currentPage × numOfPage records. Callers replace the list with setList, set the page and page
 * size, and then request a redraw. Each row shows the mode and other party, start time, duration,
 * package discount, place and type, and cost. It also shows an icon picked by whether the mode
 * contains 主叫.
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
 * <b>类名称</b>：DetailListOfCallAdapter <br>
 * <b>类描述</b>：通话详单适配器 <br>
 * <b>功能说明</b>：显示通信详单列表容器 <br>
 */
public class DetailListOfCallAdapter extends BaseAdapter
{
    
    /** 通信详单列表数据 */
    private List<DetailTmemRecordBean> appList;
    
    /**
     * Reassigned on every getView call and used only within that call; each row's holder stays in
     * its view tag.
     */
    private ViewHolder holder = null;
    
    private final LayoutInflater mInflater;
    
    private Context mContext = null;
    
    // 用于分页
    private int currentPage = 0;// 页码
    
    /**
     * currentPage and numOfPage both start at 0, so the list stays empty until both are set.
     */
    private int numOfPage = 0;// 每页记录数
    
    public DetailListOfCallAdapter(Context context, List<DetailTmemRecordBean> list)
    {
        appList = list;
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
    
    public void setCurrentPage(int currentPage)
    {
        this.currentPage = currentPage;
    }
    
    public void setNumOfPage(int numOfPage)
    {
        this.numOfPage = numOfPage;
    }
    
    @Override
    public int getCount()
    {
        
        // Example: with 12 records and 10 per page, page 1 gives 10 rows and page 2 gives 20,
        // which is capped to 12. Unlike DetailFilterListAdapter, there is no null check here, so
        // setList must receive a list.
        return (appList.size() < currentPage * numOfPage) ? appList.size() : currentPage * numOfPage;
    }
    
    @Override
    public Object getItem(int position)
    {
        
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
        
        // A recycled row already carries its holder, so findViewById runs only when a row is first
        // inflated.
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
        
        // Uses getEachOtherName, whereas the filter screen's adapter shows getEachOtherNm.
        String eachOtherNm = appList.get(position).getTmemRecord().getEachOtherName();
        
        // The top line joins the comm mode, the space string resource and the other party.
        holder.otherTel.setText(appList.get(position).getTmemRecord().getCommMode() + mContext.getResources().getString(R.string.space) + eachOtherNm);
        holder.startTime.setText(appList.get(position).getTmemRecord().getStartTime());
        holder.communicationTime.setText(appList.get(position).getTmemRecord().getCommTime());
        holder.mealPreferential.setText(appList.get(position).getTmemRecord().getMealFavorable());// 套餐优惠
        // Place and type share one line, separated by the space string resource.
        holder.communicationType.setText(appList.get(position).getTmemRecord().getCommPlac()
            + mContext.getResources().getString(R.string.space) + appList.get(position).getTmemRecord().getCommType());
        // The cost is prefixed with the price string resource.
        holder.cost.setText(mContext.getResources().getString(R.string.price) + appList.get(position).getTmemRecord().getCommFee());
        //getCommMode():交互方式
        if (appList.get(position).getTmemRecord().getCommMode().contains("主叫"))
        {
            // Both branches set an icon, so a recycled row never keeps the previous record's icon;
            // any mode without 主叫 gets detail_over0.
            holder.callimage.setImageResource(R.drawable.detail_up0);
        }
        else
        {
            holder.callimage.setImageResource(R.drawable.detail_over0);
        }
        
        return convertView;
    }
    
    /**
     * <b>类名称</b>：ViewHolder <br>
     * <b>类描述</b>：通话详单Item成员变量 <br>
     * <b>功能说明</b>：设置通话详单item成员变量 <br>
     */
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
