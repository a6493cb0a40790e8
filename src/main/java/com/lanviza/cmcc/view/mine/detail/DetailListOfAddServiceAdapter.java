/*
 * Binds value-added service records to detail_listofaddservice_item rows, showing only as many
 * records as the pages requested so far. The caller sets currentPage and numOfPage, swaps data
 * through setList and then asks the list to redraw. getCount caps the row count at currentPage ×
 * numOfPage.
 */
package com.lanviza.cmcc.view.mine.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.detial.DetailTmemRecordBean;

import java.util.List;

/**
 * <b>类名称</b>：DetailListOfAddServiceAdapter <br>
 * <b>类描述</b>：增值业务消费详单适配器 <br>
 */

public class DetailListOfAddServiceAdapter extends BaseAdapter
{
    
    private List<DetailTmemRecordBean> appList;
    
    /**
     * Reassigned on every getView call and used only within that call; each row's holder is kept
     * in its view tag.
     */
    private ViewHolder holder = null;
    
    private final LayoutInflater mInflater;
    
    private Context context = null;
    
    // 用于分页
    private int currentPage = 0;// 页码
    
    /**
     * Both paging values start at 0, so getCount returns 0 and nothing shows until the caller sets
     * a page and a page size.
     */
    private int numOfPage = 0;// 每页记录数
    
    /**
     * 构造方法 <br>
     * <p>
     *@param context
     *@param appList 业务消费详单列表
     */
    public DetailListOfAddServiceAdapter(Context context, List<DetailTmemRecordBean> appList)
    {
        this.appList = appList;
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }
    
    public void setCurrentPage(int currentPage)
    {
        this.currentPage = currentPage;
    }
    
    /**
     * 设置每页记录数：<br>
     * <p>
     * @param numOfPage
     */
    public void setNumOfPage(int numOfPage)
    {
        this.numOfPage = numOfPage;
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
    
    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount()
    {
        
        // Returns the smaller of the list size and currentPage × numOfPage, so pages accumulate:
        // with 45 records and 20 per page, page 2 shows 40 rows and page 3 shows all 45. appList
        // must not be null here.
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
        
        // A recycled row brings its holder in the tag, so lookups by id happen once for each
        // inflated row.
        if (convertView != null)
        {
            holder = (ViewHolder)convertView.getTag();
        }
        else
        {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.detail_listofaddservice_item, null);
            // The view ids follow the call row's naming; here othernumber holds the business name
            // and othertype holds the fee.
            holder.businesssName = (TextView)convertView.findViewById(R.id.othernumber);
            holder.startTime = (TextView)convertView.findViewById(R.id.otherstarttime);
            holder.useWay = (TextView)convertView.findViewById(R.id.othertime);// 使用方式
            holder.servicePort = (TextView)convertView.findViewById(R.id.otherdiscounts);// 业务端口
            holder.fee = (TextView)convertView.findViewById(R.id.othertype);
            
            convertView.setTag(holder);
        }
        
        holder.businesssName.setText(appList.get(position).getTmemRecord().getBusinessName());
        holder.startTime.setText(appList.get(position).getTmemRecord().getStartTime());
        holder.useWay.setText("使用方式:" + appList.get(position).getTmemRecord().getUsageMode());
        holder.servicePort.setText("业务端口:" + appList.get(position).getTmemRecord().getServicePort());
        // The fee is prefixed with the price string resource, while the two lines above carry
        // inline labels.
        holder.fee.setText(context.getResources().getString(R.string.price) + appList.get(position).getTmemRecord().getFee());
        
        return convertView;
    }
    
    public final class ViewHolder
    {
        
        public TextView businesssName;// 业务名称
        
        public TextView startTime;// 起始时间
        
        public TextView useWay;// 使用方式
        
        public TextView servicePort;// 业务端口
        
        public TextView fee;// 费用
        
    }
    
}
