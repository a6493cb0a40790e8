/*
 * Feeds an expandable list in which each group is one plan item of a single service type and each
 * child is one resource line of that plan, drawn with a usage bar. getAdapterList copies each
 * MealMarginThirdListBean into an AdapterBean and flattens its nested planRemain and resourcesInfo
 * levels into one child list. getChildrenCount and getChildView index that list directly. Group
 * rows show a total labelled by resource code and unit. Child rows show used over total, a
 * percentage label and a coloured progress bar, which setMarginLeft fills and under whose fill
 * point it places the label.
 */
package com.lanviza.cmcc.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.AdapterBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginChildrenNodeBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginThirdListBean;
import com.lanviza.cmcc.beans.home.mealmargin.ResourcesInfo;
import com.lanviza.cmcc.beans.home.mealmargin.SecResourcesInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.lib.tools.DipUtil;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class QueryBalanceAdapter extends BaseExpandableListAdapter {
    
    private final LayoutInflater mGroupInflater;
    private final LayoutInflater mChildInflater;
    private final Activity mActivity;
    private final Resources mResources;
    /**
     * One entry per plan item, in the order given; the constructor and setData replace it as a
     * whole.
     */
    private List<AdapterBean> items=null;
    /**
     * Shared by group and child rows: group rows fill image and name, while child rows fill name,
     * total, progressBar, img_line and progressWindow; arrow, thumb and progress_lay are never
     * set.
     */
    public final class ViewHolder {
        public TextView name;
        public TextView total;
        public ImageView image;
        public ImageView arrow;
        public ImageView thumb;
        public ProgressBar progressBar;
        public RelativeLayout progress_lay;
        public TextView progressWindow;
        public View img_line;
    }
    
    /**
     * items2 is converted to AdapterBeans at once, so later additions to or removals from that
     * list are not seen by the adapter.
     */
    public QueryBalanceAdapter(Activity context, List<MealMarginThirdListBean> items2, int remark) {
        mActivity = context;
        mResources = context.getResources();
        mGroupInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mChildInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = getAdapterList(items2);
    }
    
    public void setData(List<MealMarginThirdListBean> items2, int remark) {
        MyLog.log();
        items = getAdapterList(items2);
    }
    
    public void setImg(Bitmap[][] bitmaps) {
        MyLog.log();
    }
    
    /**
     * {@inheritDoc}
     */
    
    public Object getGroup(int position) {
        return items.get(position);
    }
    
    public int getGroupCount() {
        return items.size();
    }
    
    public long getGroupId(int position) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return position;
    }
    
    
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        
        ViewHolder holder;
        if(convertView==null)
        {
            convertView=mGroupInflater.inflate(R.layout.query_balance_group_item, null);
            holder=new ViewHolder();
            holder.image=(ImageView)convertView.findViewById(R.id.divided_lay);
            holder.name=(TextView)convertView.findViewById(R.id.group_name);
            convertView.setTag(holder);
        }
        else
        {
            holder=(ViewHolder)convertView.getTag();
        }
        // The divider image is hidden only on the first group, so no line sits above the top row;
        // the else branch must restore it because rows are recycled.
        if(groupPosition==0)
        {
            holder.image.setVisibility(View.GONE);
        }
        else
        {
            holder.image.setVisibility(View.VISIBLE);
        }
        AdapterBean bean = items.get(groupPosition);
        // Maps the unit code to its display text through DefaultData; the cast expects the stored
        // value to be a String.
        String resUnit = (String) DefaultData.getUtil().get(bean.getAllUnit());
        String resourcesCode = bean.getResourcesCode();
            String allTotalRes = bean.getAllTotalRes();
            // "N" marks an unlimited total and is shown as ∞; a null total makes equals throw a
            // NullPointerException.
            if (allTotalRes.equals("N")) { //不限制量
                allTotalRes = "∞";
            }
            // Codes 01 to 05 each pick a label. Code 04 splits on flowFlag "1", and code 05 splits
            // on whether the unit code is "11", so a 05 item with unit "11" gets the WLAN duration
            // label.
            if (resourcesCode != null && "01".equals(resourcesCode)) {
                holder.name.setText("本月语音总时长" + ":" + allTotalRes + resUnit);
                //语音
            }else if (resourcesCode != null && "02".equals(resourcesCode)) {
                //短信
                holder.name.setText("本月短信总条数" + ":" + allTotalRes + resUnit);
            }else if (resourcesCode != null && "03".equals(resourcesCode)) {
                //彩信
                holder.name.setText("本月彩信总条数" + ":" + allTotalRes + resUnit);
            }else if (resourcesCode != null && "04".equals(resourcesCode)) {
                if ("1".equals(bean.getFlowFlag())) {
                    holder.name.setText("流量包专属流量" + ":" + allTotalRes + resUnit);
                }else {
                    //流量
                    holder.name.setText("本月数据总流量" + ":" + allTotalRes + resUnit);
                }
                
            }else if (resourcesCode != null && "05".equals(resourcesCode) && bean.getAllUnit().equals("11")) {
                //WLAN 时长
                holder.name.setText("本月WLAN总时长" + ":" + allTotalRes + resUnit);
            }else if (resourcesCode != null && "05".equals(resourcesCode)&& !bean.getAllUnit().equals("11")) {
                //WLAN 流量
                holder.name.setText("本月WLAN总流量" + ":" + allTotalRes + resUnit);
            }
        return convertView;
    }
    
    /**
     * {@inheritDoc}
     */
    
    public Object getChild(int groupPosition, int childPosition) {
        // Always null; getChildView reads children from items directly instead.
        return null;
    }
    
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    
   
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        
        if(convertView==null)
        {
           
            holder=new ViewHolder(); 
            convertView=mChildInflater.inflate(R.layout.query_balance_child_item, null);
            holder.name=(TextView)convertView.findViewById(R.id.child_name);
            holder.total=(TextView)convertView.findViewById(R.id.total);
            holder.progressBar=(ProgressBar)convertView.findViewById(R.id.info_user_balance_progress_);
            holder.img_line=convertView.findViewById(R.id.child_divide); 
            holder.progressWindow=(TextView)convertView.findViewById(R.id.progress_show_msg);
            convertView.setTag(holder);
        }
        else
        {
            holder=(ViewHolder)convertView.getTag();
            
        }
        // Children come from the flattened list built by getAdapterList; an element that is not a
        // SecResourcesInfo throws a ClassCastException here.
        SecResourcesInfo thdResourcesInfo = (SecResourcesInfo) items.get(groupPosition).getList().get(childPosition);
        
            String totalResTxt = thdResourcesInfo.getResourcesLeftInfo().getTotalRes();
            String balanceValue = thdResourcesInfo.getResourcesLeftInfo().getUsedRes();
            String remainRes = thdResourcesInfo.getResourcesLeftInfo().getRemainRes();// 剩余数量
            String secResName = thdResourcesInfo.getSecResourcesName();
            String resUnit = (String) DefaultData.getUtil().get(
                    thdResourcesInfo.getResourcesLeftInfo().getUnit());
            holder.name.setText(secResName);
            // With max 100, the bar's progress is the used percentage.
            holder.progressBar.setMax(100);
            float per = 0;
            // Unlimited total: per stays 0, the label always reads "<1%" because the test holds
            // for z = 0, and the total line shows used/∞.
            if (totalResTxt != null && "N".equals(totalResTxt)) {// 不限制量
                float z = 0;
                per = z;
                if (0 <= 0 && z < 1 ) {
                    holder.progressWindow.setText("<1%");
                }else {
                    holder.progressWindow.setText(0.0F + "%");
                }
               
                holder.total.setText(mActivity.getResources().getString(R.string.info_user_balance_amount)
                  + balanceValue + resUnit+ "/" + "∞"+ resUnit);
            }else {
                // If the used or remaining value is null or empty, per stays 0 and the percentage
                // label is left empty.
                holder.progressWindow.setText("");
                if (balanceValue != null && !"".equals(balanceValue) && remainRes != null
                        && !"".equals(remainRes)) {
                    String percentage = Utils.thePercentage(balanceValue, totalResTxt);// 已用量百分比
                    // per is the used amount as a percentage of the total, so 45 of 60 gives 75. A
                    // value of 0.5 shows "<1%", 99.5 shows "99%" and anything above 100 shows
                    // "100%". Any other value, including exactly 0 or 100, uses
                    // Utils.thePercentage. A total of "0" with positive use gives Infinity and
                    // "100%". Non-numeric text makes Float.valueOf throw a NumberFormatException.
                    per = Float.valueOf(balanceValue)*100/Float.valueOf(totalResTxt);
                    if (0 < per && per < 1) {
                        holder.progressWindow.setText("<1%");
                    }else if (per > 100 ) {
                        holder.progressWindow.setText("100%");
                    }else if (per>99 && per <100) {
                        holder.progressWindow.setText("99%");
                    }else {
                        holder.progressWindow.setText(percentage + "%");
                    }
                    
                }
                
                holder.total.setText(mActivity.getResources().getString(R.string.info_user_balance_amount)
                        + balanceValue + resUnit + "/" + totalResTxt + resUnit);
            }
        // 设置进度条
        setMarginLeft(per, holder.progressWindow, holder.progressBar);
        // Hides the divider under the last child of each group; the else branch restores it
        // because views are recycled.
        if (isLastChild) {
            holder.img_line.setVisibility(View.GONE);
        }else {
            holder.img_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    public int getChildrenCount(int groupPosition) {
        // Counts the flattened children from every planRemain node of the group.
        return items.get(groupPosition).getList().size();
        
    }
    
    
    public boolean hasStableIds() {
        return false;
    }
    
    
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows do not react to taps.
        return false;
    }
    
    /**
     * 进度条图表设置
     * @param per 已用量百分比
     * @param progressWindow 百分比文字
     * @param bar 进度条
     */
    private void setMarginLeft(float per, TextView progressWindow, ProgressBar bar) {
        bar.setProgress(0);// 进度条使用1次后再次使用时，不会重置，需重新置0；此处用于修复进度条问题
        Drawable colorDrawable = null;
        // The default drawable covers usage below 70; from 70 up to under 90 uses blue, and 90 and
        // above uses red.
        colorDrawable = mActivity.getResources().getDrawable(R.drawable.user_balance_progress);
        if (per >= 90) {// 大于90%红色
            colorDrawable = mActivity.getResources().getDrawable(
                    R.drawable.user_balance_progress_red);
        }else if (per >= 70 && per < 90) {// 70~90%之间蓝色
            colorDrawable = mActivity.getResources().getDrawable(
                    R.drawable.user_balance_progress_blue);
        }
        // Copies the current drawable's bounds, so the swapped drawable draws at the same size as
        // the one it replaces.
        colorDrawable.setBounds(bar.getProgressDrawable().getBounds());
        bar.setProgressDrawable(colorDrawable);
        // The fraction is truncated, so 75.9 becomes 75.
        bar.setProgress((int) per);
        // The cap at 95 only affects the label offset below, keeping the label away from the right
        // edge; the bar has already received the uncapped value.
        if (per > 95) {
            per = 95;
        }
        // The offset is 10dp plus the track width times per/100, where the track is the screen
        // width less 22dp on each side. With Dp2px(10)=20, Dp2px(22)=44 and phoneWidth 1080, per
        // 50 gives 20 + 992×0.5 = 516. Per 0 gives 20, which is raised to the 44 minimum, and the
        // maximum is 1080 − 88 − 18 = 974.
        int w = (int) (DipUtil.Dp2px(mActivity, 10) + (AppConfig.phoneWidth - DipUtil.Dp2px(
                mActivity, 22) * 2)
                * (per) / 100);// +10后是为单独的已使用文字缓冲后移，-小图片宽度是为进度条长度向左移动缓冲
        if (w > AppConfig.phoneWidth - DipUtil.Dp2px(mActivity, 22) * 2 - 18) {// 进度以上-小图片最大值
            w = AppConfig.phoneWidth - DipUtil.Dp2px(mActivity, 22) * 2 - 18;
        }else if (w < DipUtil.Dp2px(mActivity, 22)) {// 进度以上-小图片最小值
            w = DipUtil.Dp2px(mActivity, 22);
        }
        // The offset is applied as left padding, so the label text starts near the bar's fill
        // point.
        progressWindow.setPadding(w, 0, 0, 0);
    }
    /**
     * Each item becomes one group. Its children are all SecResourcesInfo entries of every
     * ResourcesInfo in every planRemain node, joined in order. For example, two planRemain nodes
     * holding 2 and 1 ResourcesInfo of 3 entries each give 9 children. A null list anywhere on
     * this path throws a NullPointerException.
     */
    private List<AdapterBean> getAdapterList(List<MealMarginThirdListBean> items){
        
        List<AdapterBean> listBeans=new ArrayList<AdapterBean>();
        for(int i=0;i<items.size();i++)
        {
            AdapterBean b=new AdapterBean();
            b.setAllRemainRes(items.get(i).getAllRemainRes());
            b.setAllTotalRes(items.get(i).getAllTotalRes());
            b.setAllUnit(items.get(i).getAllUnit());
            b.setAllUsedRes(items.get(i).getAllUsedRes());
            b.setMealName(items.get(i).getMealName());
            b.setResourcesCode(items.get(i).getResourcesCode());
            b.setFlowFlag(items.get(i).getFlowFlag());
            List<SecResourcesInfo> list=new ArrayList<SecResourcesInfo>();
            for(int k=0;k<items.get(i).getPlanRemain().size();k++)
            {

                // Elements are cast, so planRemain must hold MealMarginChildrenNodeBean and
                // resourcesInfo must hold ResourcesInfo, or a ClassCastException is thrown.
                for(int m=0;m<((MealMarginChildrenNodeBean) items.get(i).getPlanRemain().get(k)).getResourcesInfo().size();m++)
                {
                    list.addAll(((ResourcesInfo) ((MealMarginChildrenNodeBean) items.get(i).getPlanRemain().get(k))
                            .getResourcesInfo().get(m)).getSecResourcesInfo());

                }
            }
            b.setList(list);
            listBeans.add(b);
        }
        return listBeans;
        
        
    }
}
