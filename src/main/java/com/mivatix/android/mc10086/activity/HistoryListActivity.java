/*
 * Shows one month's bill as a two-level expandable list and fetches it again each time the
 * activity resumes. onResume reads the QUERYDATA extra, fills a query bean with code value 1101
 * and passes it to BusinessManager together with queryCallBack. The result comes back through
 * onQueryResult, which sets the bill note and total and shows either the list layout or the empty
 * layout. showBillList binds a MyAdapter in which each label is a group and its detail entries are
 * its children, then gives the list view a fixed height. The expand and collapse listeners keep
 * that height in step and leave at most one group open; onNewIntent can redraw the list from a
 * data bean passed in the intent.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.tools.DateUtil;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.callcosthistory.CallCostHistLableNodeBean;
import com.mivatix.android.userdef.callcosthistory.CallCostHistoryRetDataBean;
import com.mivatix.android.userdef.callcosthistory.CallCostQueryInfoBean;
import com.lanviza.lib.tools.DateFormats;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.view.MyExpandableListView;
import com.mivatix.android.userdef.callcosthistory.CallCostHistDetailNodeBean;

import java.util.HashMap;
import java.util.List;

/**
 * 账单查询界面
 * 
 */
public class HistoryListActivity extends CommonActivity
{

    /**
     * Set to getParent() in onCreate, so it is the hosting activity when this runs inside a tab,
     * or null when started on its own; onResume passes it to BusinessManager as the context of the
     * query.
     */
    private Context parentContext = null;
    // 扩展列表
    MyExpandableListView listView = null;
    // adapter
    private MyAdapter adapter = null;
    // 用户手机号
    private TextView phoneNumView = null;
    // 总计金额
    TextView totalBillView = null;
    // 查询时间
    String queryDateText = null;
    // 标签列表
    List<CallCostHistLableNodeBean> lableList;
    // 历史账单(数据包)
    CallCostHistoryRetDataBean historyData;
    /**
     * 有效的用户,显示账单列表
     */
    RelativeLayout listLayout = null;
    /**
     * 无效的用户或者没有查询到记录
     */
    RelativeLayout emptyLayout = null;
    private RelativeLayout headerLayout = null;
    // 错误提示TextView
    TextView emptyTextView = null;
    // 账单说明
    TextView billTipView = null;
    /**
     * Header template for the bill note, read from the billlistheard string; onQueryResult
     * replaces each '*' with the phone number and each '#' with the formatted operation date.
     */
    String billTemplate = null;
    // 月份
    int month = -1;

    /**
     * Only binds views and hides the list here; no query is sent, because onResume sends one on
     * every resume, including the first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DebugLog.trace();
        this.setContentView(R.layout.history_list_activity);
        MC10086Application.getInstance().addActivity(this);
        // Clears the shared closing flag, which HistoryofbillActivity.finish sets to true.
        BusinessManager.getInstance().closing = false;
        parentContext = getParent();
        this.billTemplate = this.getResources().getString(R.string.billlistheard);
        DebugLog.trace();
        phoneNumView = (TextView) findViewById(R.id.phonenum);
        totalBillView = (TextView) findViewById(R.id.totalbill);
        listLayout = (RelativeLayout) findViewById(R.id.billlistlayout);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptylayout);
        headerLayout = (RelativeLayout) findViewById(R.id.bill_headerlayout);
        headerLayout.setVisibility(View.VISIBLE);
        emptyTextView = (TextView) findViewById(R.id.resulttext);
        billTipView = (TextView) findViewById(R.id.bill_detaillist);
        // The list stays hidden until onQueryResult finds at least one label.
        listLayout.setVisibility(View.GONE);
        // user_phoneNum is an inherited field; it is also what the query and the bill note use.
        phoneNumView.setText(user_phoneNum);

    }

    /**
     * 查询返回,从服务端返回
     */
    ICallBack queryCallBack = new QueryResultCallBack(this);

    /**
     * 处理查询结果,显示账单信息或提示
     */
    static void onQueryResult(HistoryListActivity activity, NormalRetDataBean bean)
    {
        DebugLog.trace();
        // The cast assumes the result is a CallCostHistoryRetDataBean and throws
        // ClassCastException for any other NormalRetDataBean.
        activity.historyData = (CallCostHistoryRetDataBean) bean;
        int businessFlag = activity.historyData.getBusinessFlag();
        activity.lableList = activity.historyData.getHistLableList();
        String totalbill = activity.historyData.getToatlbill();
        String oprtime = activity.historyData.getOprtime();
        // The inherited queryDate is formatted with the year-month pattern; only a value
        // containing '-' is split, with the year before it and the month after it.
        String formattedDate = DateUtil.dateFormat(activity.queryDate, DateFormats.YEAR_MONTH_PATTERN);
        String tipText = "";
        if (formattedDate.indexOf("-") != -1)
        {
            String[] dateParts = formattedDate.split("-");
            String oprDate = DateUtil.dateFormat(oprtime, DateFormats.DATE_PATTERN);
            // Sets month from the part after '-', for example "07" becomes 7; a part that is not a
            // number makes parseInt throw NumberFormatException.
            if (dateParts[1] != null && !"".equals(dateParts[1]))
            {
                activity.month = Integer.parseInt(dateParts[1]);
            }
            if (activity.queryDateText != null && !"".equals(activity.queryDateText))
            {
                Integer.parseInt(activity.queryDateText);
            }
            DateUtil.getDatys(dateParts[0], activity.queryDateText);
            // Reloads the template if it was never set or is empty, so the replacements below
            // always have a template to work on.
            if (activity.billTemplate == null || "".equals(activity.billTemplate))
            {
                activity.billTemplate = activity.getResources().getString(R.string.billlistheard);
            }
            // 只有查询月份与结果月份一致时才显示账单说明
            if (dateParts[1].equals(activity.queryDateText))
            {
                // String.replace swaps every occurrence, not only the first, and the fixed text
                // from a further resource string is appended after it.
                String header = activity.billTemplate.replace("*", activity.user_phoneNum).replace("#",
                        oprDate);
                tipText = header + activity.getResources().getString(2131231023);
            }
        }
        // tipText is still "" when the date has no '-' or the months differ, which clears any note
        // left over from an earlier result.
        activity.billTipView.setText(tipText);
        // A null label list and an empty one both lead to the empty layout.
        if ((activity.lableList != null) && (activity.lableList.size() > 0))
        {
            DebugLog.info("有账单信息");
            activity.listLayout.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.totalBillView.setText(totalbill);
            activity.showBillList(activity.lableList);
        }
        else
        {
            // The default message comes from a resource; when businessFlag is 2, the message from
            // the result is shown instead and the note set above is cleared.
            String message = activity.getResources().getString(2131231003);
            if (businessFlag == 2)
            {
                message = activity.historyData.getMessage();
                activity.billTipView.setText("");
            }
            DebugLog.info("没有账单信息");
            activity.listLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.emptyTextView.setText(message);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the entry that onCreate added to the application's activity list.
        MC10086Application.getInstance().removeActivity(this);
        System.gc();
    }

    /**
     * 显示账单列表
     */
    @SuppressWarnings("static-access")
    final void showBillList(final List<CallCostHistLableNodeBean> labelList)
    {
        // Builds a new adapter on every call, so a later result replaces the list contents instead
        // of adding to them.
        DebugLog.trace();
        final int groupCount = labelList.size();
        listView = (MyExpandableListView) findViewById(R.id.billlist);
        adapter = new MyAdapter(this, this, labelList);
        listView.setAdapter(adapter);
        // Hides the built-in group indicator because getGroupView draws its own arrow.
        listView.setGroupIndicator(null);
        listView.setChoiceMode(listView.CHOICE_MODE_MULTIPLE);

        android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Height covers the groups only, 60 pixels each: for example, 7 labels give 420.
        // LayoutParams heights are in pixels, not dp.
        params.height = groupCount * 60;
        listView.setLayoutParams(params);

        // Both listeners keep this groupCount and labelList, so they must be replaced whenever the
        // list changes, as happens here.
        listView.setOnGroupExpandListener(new GroupExpandListener(this, groupCount, labelList));

        listView.setOnGroupCollapseListener(new GroupCollapseListener(this, groupCount));
    }

    @Override
    protected void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);
        DebugLog.trace();
        // Expects a CallCostHistoryRetDataBean under the "ResponseData" extra; with no labels it
        // only logs, and the views keep what they already show.
        final CallCostHistoryRetDataBean retData = (CallCostHistoryRetDataBean) intent
                .getSerializableExtra("ResponseData");
        final List<CallCostHistLableNodeBean> labelList = retData.getHistLableList();
        String totalbill = retData.getToatlbill();
        if ((labelList != null) && (labelList.size() > 0))
        {
            DebugLog.info("有账单信息");
            // 账单信息
            totalBillView.setText(totalbill);
            showBillList(labelList);
        }
        else
        {
            DebugLog.info("没有账单信息");
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        DebugLog.trace();

        // QUERYDATA is the month value that HistoryofbillActivity put into this tab's intent.
        Bundle bundle = this.getIntent().getExtras();
        queryDateText = bundle.getString("QUERYDATA");

        CallCostQueryInfoBean bean = new CallCostQueryInfoBean();
        bean.setCodeValue(1101);
        bean.setQueryDate(queryDateText);
        bean.setPhoneNum(user_phoneNum);
        bean.setProvince_code(provinceid);
        bean.setCity_code(loc_city);

        // The result is handled by queryCallBack, which was built with this activity and leads to
        // onQueryResult.
        BusinessManager.getInstance().executeInterface(this.parentContext, HistoryListActivity.class, bean,
                queryCallBack);
        DebugLog.debug("HistoryListActivity   onResume");

    }

    /**
     * Keeps at most one group open and makes the list tall enough for the open group's children.
     */
    static class GroupExpandListener implements ExpandableListView.OnGroupExpandListener
    {
        final HistoryListActivity activity;
        private final int groupCount;
        private final List labelList;

        GroupExpandListener(final HistoryListActivity activity, final int groupCount, final List labelList)
        {
            this.activity = activity;
            this.groupCount = groupCount;
            this.labelList = labelList;
        }

        @Override
        public void onGroupExpand(final int groupPosition)
        {
            // groupCount为总共的组数,每个组的高度为60
            int j = 0;
            // Collapses every group index below groupCount except the one just expanded.
            for (j = 0; j < GroupExpandListener.this.groupCount; j++)
            {
                if (j == groupPosition)
                {
                    continue;
                }
                activity.listView.collapseGroup(j);
            }
            // The height is set after the loop on purpose: collapsing the other groups can fire
            // GroupCollapseListener, which puts the height back to the groups-only value.
            android.view.ViewGroup.LayoutParams params = activity.listView.getLayoutParams();
            // Adds 52 pixels for each child of the open group: 7 labels with 3 details in the open
            // one give 420 + 156 = 576.
            params.height = groupCount * 60 + 52
                    * ((CallCostHistLableNodeBean) this.labelList.get(groupPosition)).getDetailInfo().size();
            activity.listView.setLayoutParams(params);
        }
    }

    /**
     * Puts the list height back to the height for groups only when any group is collapsed.
     */
    static class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener
    {
        final HistoryListActivity activity;
        private final int groupCount;

        GroupCollapseListener(final HistoryListActivity activity, final int groupCount)
        {
            this.activity = activity;
            this.groupCount = groupCount;
        }

        @Override
        public void onGroupCollapse(final int groupPosition)
        {
            final android.view.ViewGroup.LayoutParams params = activity.listView.getLayoutParams();
            params.height = this.groupCount * 60;
            activity.listView.setLayoutParams(params);
        }
    }

    /**
     * Serves the label list as groups and each label's detail list as children; each row's view
     * holder is stored in its tag so recycled rows skip findViewById.
     */
    public static class MyAdapter extends BaseExpandableListAdapter
    {
        private final Context context;
        private final LayoutInflater childInflater;
        private final LayoutInflater groupInflater;
        private List<CallCostHistLableNodeBean> labelList;

        final HistoryListActivity activity;

        /**
         * Both inflaters come from the same layout inflater service of the given context.
         */
        public MyAdapter(final HistoryListActivity parentActivity, final Context context, final List labelList)
        {
            this.activity = parentActivity;
            this.context = context;
            this.childInflater = ((LayoutInflater) this.context
                    .getSystemService("layout_inflater"));
            this.groupInflater = ((LayoutInflater) this.context
                    .getSystemService("layout_inflater"));
            this.labelList = labelList;
        }

        @Override
        public Object getChild(final int arg0, final int arg1)
        {
            // Returns no child object; getChildView reads each child straight from labelList
            // instead.
            return null;
        }

        @Override
        public long getChildId(final int groupPosition, final int childPosition)
        {
            // A child's id is its position within its group.
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                final boolean isLastChild, View convertView, final ViewGroup parent)
        {
            final HistoryListViewHolder holder2;
            // A row is inflated and its holder created only when there is no recycled view;
            // otherwise the holder is taken back from the tag.
            if (convertView == null)
            {
                convertView = this.childInflater.inflate(
                        R.layout.history_list_activity_child, null);
                holder2 = new HistoryListViewHolder(this);
                holder2.childTitle = ((TextView) convertView.findViewById(R.id.childtitle));
                holder2.childMoney = ((TextView) convertView.findViewById(R.id.childtotal));

                convertView.setTag(holder2);
            }
            else
            {
                holder2 = (HistoryListViewHolder) convertView.getTag();
            }

            // Title and amount come from the detail entry at childPosition in the group's detail
            // list.
            holder2.childTitle.setText(labelList.get(groupPosition).getDetailInfo()
                    .get(childPosition).getTitle());
            holder2.childMoney.setText(labelList.get(groupPosition).getDetailInfo()
                    .get(childPosition).getMoney());
            return convertView;
        }

        @Override
        public int getChildrenCount(final int groupPosition)
        {
            // Group counts and child counts both come from labelList, so they always match what
            // getGroupView and getChildView read.
            return labelList.get(groupPosition).getDetailInfo().size();
        }

        @Override
        public Object getGroup(final int groupPosition)
        {
            return labelList.get(groupPosition);
        }

        @Override
        public int getGroupCount()
        {
            return labelList.size();
        }

        @Override
        public long getGroupId(final int groupPosition)
        {
            return 0;
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded,
                View convertView, final ViewGroup parent)
        {
            final HistoryListViewHolder holder2;
            if (convertView == null)
            {
                convertView = this.groupInflater.inflate(
                        R.layout.history_list_activity_group, null);
                holder2 = new HistoryListViewHolder(this);
                holder2.groupTitle = ((TextView) convertView.findViewById(R.id.grouptitle));
                holder2.groupMoney = ((TextView) convertView.findViewById(R.id.grouptotal));
                holder2.arrow = ((ImageView) convertView.findViewById(R.id.itemimg));
                convertView.setTag(holder2);
            }
            else
            {
                holder2 = (HistoryListViewHolder) convertView.getTag();
            }

            // The label title is a category code, which the map below turns into its display name.
            String title = this.labelList.get(groupPosition).getTitle();
            HashMap<String, String> labelmap = new HashMap<String, String>();
            labelmap.put("01", "固定费用");
            labelmap.put("02", "语音通信费");
            labelmap.put("03", "上网费");
            labelmap.put("04", "短彩信");
            labelmap.put("05", "增值业务费");
            labelmap.put("06", "代收费");
            labelmap.put("09", "其他费用");
            // A code that is not in the map gives null, and TextView shows null as empty text.
            title = labelmap.get(title);

            holder2.groupTitle.setText(title);
            holder2.groupMoney.setText(labelList.get(groupPosition).getMoney());
            // The arrow is shown only for groups with at least one child.
            if (getChildrenCount(groupPosition) > 0)
            {
                if (isExpanded)
                {
                    holder2.arrow.setImageResource(R.drawable.button_icon_down);
                }
                else
                {
                    holder2.arrow.setImageResource(R.drawable.button_icon_right);
                }
            }
            else
            {
                holder2.arrow.setImageDrawable(null);
            }
            // Rows alternate backgrounds: even positions get cell_speci and odd positions get
            // cell_rightsel.
            if (groupPosition % 2 == 0)
            {
                convertView.setBackgroundResource(R.drawable.cell_speci);
            }
            else
            {
                convertView.setBackgroundResource(R.drawable.cell_rightsel);
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds()
        {
            return false;
        }

        @Override
        public boolean isChildSelectable(final int arg0, final int arg1)
        {
            return false;
        }
    }
}
