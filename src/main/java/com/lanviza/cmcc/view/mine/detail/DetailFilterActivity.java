/*
 * Shows a billing cycle's call records, which arrive as a serialized bean in the launching intent,
 * and filters them on the device. Records can be filtered either by a day range inside the cycle's
 * month or by part of the other party's number. initViews splits the cycle dates into year, month
 * and day strings, and the date pickers and loadData later rebuild full dates from them. Two tabs
 * switch between the time and number layouts and clear the list on each switch. A confirmed date
 * pick calls loadData, and the search button calls loadData2 only after three or more characters
 * are typed; both feed one lazily created DetailFilterListAdapter and toggle the empty tip.
 */
package com.lanviza.cmcc.view.mine.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.detial.DetailResNewBean;
import com.lanviza.cmcc.beans.mine.detial.DetailTmemRecordBean;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.view.MyListView;
import com.lanviza.lib.view.pickview.DatePickView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailFilterActivity extends UIDetailActivity implements TextWatcher
{
    
    private TextView timeBt, numBt = null;
    
    private LinearLayout timeLayout, numLayout = null;
    
    /**
     * Set by onTextChanged; onClick runs the number search only while this is true.
     */
    private Boolean isCanClick = false;//是否可以点击搜索按钮
    
    private DetailResNewBean allData = null;
    
    private TextView moutTxt;//月份标签
    
    private TextView startTxt;//开始时间
    
    private TextView endTxt;//结束时间
    
    /**
     * year and mouth come from the cycle start date only, and both ends of every date range built
     * later use them.
     */
    private String year;//当前年份
    
    private String mouth;//当前月份
    
    /**
     * Day parts are kept as the split strings, for example "01", and are shown directly in
     * startTxt and endTxt.
     */
    private String startDaY;//开始的天
    
    private String endDay;//结束的天
    
    /**
     * Cycle bounds in yyyy-MM-dd form, read from the bean; they are split in initViews and also
     * handed to the date pickers.
     */
    private String starttime = null;// 账单周期 开始时间
    
    private String endtime = null;// 账单周期 结束时间
    
    private EditText searchEd;//号码搜索框
    
    private Button searbt;//搜索按钮
    
    private TextView time;
    
    private MyListView listView = null;
    
    private DetailFilterListAdapter adapter = null;
    
    private TextView tipView = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initViews();
    }
    
    private void initViews()
    {
        // The launching intent must carry a DetailResNewBean under the "alldata" key; its call
        // list is the only data this screen filters, and nothing more is loaded.
        Bundle bun = getIntent().getExtras();
        setPageName("通话详单");
        allData = (DetailResNewBean)bun.getSerializable("alldata");
        starttime = allData.getBillCycleStartDate();
        endtime = allData.getBillCycleEndDate();
        
        // Splitting on "-" yields year, month and day; if the string has fewer than three parts,
        // these fields stay null.
        String time2[] = starttime.split("-");
        if (time2 != null && time2.length > 2)
        {
            year = time2[0];
            mouth = time2[1];
            startDaY = time2[2];
        }
        
        // Only the day of the cycle end is stored.
        time2 = endtime.split("-");
        if (time2 != null && time2.length > 2)
        {
            endDay = time2[2];
        }
        setContentViewItem(R.layout.detail_filter_activity);
        
        //按时间 和 号码 搜索按钮
        timeBt = (TextView)findViewById(R.id.time);
        numBt = (TextView)findViewById(R.id.num);
        timeLayout = (LinearLayout)findViewById(R.id.tiemlayout);
        numLayout = (LinearLayout)findViewById(R.id.numlayout);
        //显示时间搜索布局
        timeLayout.setVisibility(View.VISIBLE);
        numLayout.setVisibility(View.GONE);
        timeBt.setOnClickListener(this);
        numBt.setOnClickListener(this);
        
        //时间搜索布局中的控件
        moutTxt = (TextView)findViewById(R.id.mouthtext);
        startTxt = (TextView)findViewById(R.id.starttime);
        endTxt = (TextView)findViewById(R.id.endtime);
        startTxt.setOnClickListener(this);
        endTxt.setOnClickListener(this);
        
        tipView = (TextView)findViewById(R.id.nodata_tip);
        //号码搜索布局中的控件
        searchEd = (EditText)findViewById(R.id.numtext);//手机输入框
        searchEd.addTextChangedListener(this);//设置输入监听
        searbt = (Button)findViewById(R.id.results);//搜索按钮
        searbt.setOnClickListener(this);//搜索按钮 点击事件
        
        time = (TextView)findViewById(R.id.time123);//账期日
        
        listView = (MyListView)findViewById(R.id.detail_listview);//详单列表
        
        // The day fields start at the cycle's first and last day, so the first pick narrows from
        // the full cycle.
        startTxt.setText(startDaY);
        endTxt.setText(endDay);
        
        if (allData != null)
        {
            time.setText("账期日:" + starttime + "至" + endtime);
        }
        
        moutTxt.setText(mouth + "月");
        
        showPage();
    }
    
    /**
     * 清空数据
     */
    private void cleanData()
    {
        // Gives the adapter a null list, which its getCount turns into zero rows, so switching
        // tabs never leaves the other filter's results on screen; the day fields and search text
        // are not reset.
        if (adapter == null)
        {
            adapter = new DetailFilterListAdapter(this, null);
            listView.setAdapter(adapter);
        }
        else
        {
            adapter.setList(null);
            adapter.notifyDataSetChanged();
        }
        tipView.setVisibility(View.GONE);
    }
    
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            // The two tab cases mirror each other: they swap the highlight drawable and text
            // colour, swap the layouts and clear the results.
            case R.id.time:
                //更改TextView 背景颜色
                timeBt.setBackgroundResource(R.drawable.dt2);
                timeBt.setTextColor(getResources().getColor(R.color.blue));
                numBt.setBackgroundResource(R.drawable.dt1);
                numBt.setTextColor(getResources().getColor(R.color.text_gray));
                //显示 或 隐藏 布局
                timeLayout.setVisibility(View.VISIBLE);
                numLayout.setVisibility(View.GONE);
                
                cleanData();//清空数据
                break;
            case R.id.num:
                //更改TextView 背景颜色
                numBt.setBackgroundResource(R.drawable.dt2);
                numBt.setTextColor(getResources().getColor(R.color.blue));
                timeBt.setBackgroundResource(R.drawable.dt1);
                timeBt.setTextColor(getResources().getColor(R.color.text_gray));
                //显示 或 隐藏 布局
                timeLayout.setVisibility(View.GONE);
                numLayout.setVisibility(View.VISIBLE);
                
                cleanData();//清空数据
                break;
            case R.id.starttime://开始时间
            
                // flog 1 makes the listener rerun loadData as soon as a day is confirmed.
                onResout dateSetListener = new onResout(startTxt, 1);
                
                // The start picker gets a date built from year, month and the current end day,
                // plus the cycle start; the end picker below gets the cycle end plus a date built
                // from the current start day, so each picker receives the other field's current
                // value.
                DatePickView pickerDialog = new DatePickView(DetailFilterActivity.this,
                    dateSetListener,
                    year + "-" + mouth + "-" + endTxt.getText().toString().trim(),
                    starttime,
                    "开始时间：");
                // show receives the year, the month and the day currently displayed, for example
                // "05".
                pickerDialog.show(year, mouth, startTxt.getText().toString());
                break;
            case R.id.endtime://结束时间
                onResout dateSetListener2 = new onResout(endTxt, 1);
                
                DatePickView pickerDialog2 = new DatePickView(DetailFilterActivity.this,
                    dateSetListener2,
                    endtime,
                    year + "-" + mouth + "-" + startTxt.getText().toString().trim(),
                    "结束时间：");
                pickerDialog2.show(year, mouth, endTxt.getText().toString());
                break;
            case R.id.results:
                // Taps are ignored until onTextChanged has seen three or more characters.
                if (isCanClick)
                {
                    loadData2();
                }
                break;
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    
    /**输入大于或等于3个字符的时候才能点击搜索按钮*/
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // This counts raw characters before trimming, so three spaces enable the button; loadData2
        // then searches for an empty string, which every number contains, and lists all records.
        if (s.length() >= 3)
        {
            isCanClick = true;
            searbt.setBackgroundResource(R.drawable.button2);
        }
        else
        {
            isCanClick = false;
            searbt.setBackgroundResource(R.drawable.disablebutton);
        }
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
    }
    
    /**
     * 刷新数据加载
     * <p>
     *@param year 年份
     *@param mouth 月份
     */
    
    final void loadData(String year, String mouth)
    {
        // year and mouth come from the picker callback, while both days are read back from the
        // text fields, so the range uses the last confirmed day for each end.
        if (allData != null)
        {
            String startTime = year + "-" + mouth + "-" + startTxt.getText().toString().trim();
            String endTime = year + "-" + mouth + "-" + endTxt.getText().toString().trim();
            
            List<DetailTmemRecordBean> callList = allData.getCallList();
            List<DetailTmemRecordBean> list = new ArrayList<DetailTmemRecordBean>();
            for (DetailTmemRecordBean item : callList)
            {
                // A record's start time carries no year, so the year is prefixed; DateFormat.parse
                // reads only the leading yyyy-MM-dd and ignores trailing text, so a time of form
                // MM-dd HH:mm:ss becomes midnight of that day.
                String time = item.getTmemRecord().getStartTime();
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date1;
                try
                {
                    date1 = formatter.parse(startTime);
                    Date date2 = formatter.parse(endTime);
                    Date date3 = formatter.parse(year + "-" + time);
                    // Both bounds are inclusive: a record at 23:10 on the end day parses to that
                    // day's midnight, which equals date2, so it is kept. With start day 01 and end
                    // day 15, records from days 01 through 15 pass.
                    if (date3.getTime() >= date1.getTime())
                    {
                        if (date2.getTime() >= date3.getTime())
                        {
                            list.add(item);
                        }
                    }
                }
                catch (Exception e)
                {
                    // 日期无法解析的记录不显示
                }
            }
            // Same pattern as in loadData2 and cleanData: the adapter is created on first use, and
            // after that only its list is swapped and a redraw requested.
            if (adapter == null)
            {
                adapter = new DetailFilterListAdapter(this, list);
                listView.setAdapter(adapter);
            }
            else
            {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
            
            // The tip is hidden first and shown again only when the filter matched nothing.
            tipView.setVisibility(View.GONE);
            if (list.size() == 0)
            {
                tipView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * <b>方法名</b>：loadData2 <br>
     * <b>功能</b>：号码搜索详单 <br>
     */
    private void loadData2()
    {
        if (allData != null)
        {
            String number = searchEd.getText().toString().trim();
            List<DetailTmemRecordBean> callList = allData.getCallList();
            List<DetailTmemRecordBean> list = new ArrayList<DetailTmemRecordBean>();
            
            for (DetailTmemRecordBean item : callList)
            {
                String eachOtherNm = item.getTmemRecord().getEachOtherNm();
                
                // Substring match anywhere in the number: a search for 138 keeps numbers that
                // start with, end with or contain 138.
                if (eachOtherNm.contains(number))
                {
                    list.add(item);
                }
            }
            
            if (adapter == null)
            {
                adapter = new DetailFilterListAdapter(this, list);
                listView.setAdapter(adapter);
            }
            else
            {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
            
            tipView.setVisibility(View.GONE);
            if (list.size() == 0)
            {
                tipView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Picker callback that writes the confirmed day into one of the two day fields and, when flog
     * is 1, refilters using the picked year and month.
     */
    class onResout implements DatePickView.OnDistrictSetListener
    {
        
        private TextView textView = null;
        
        private int flog = 0;
        
        public onResout(TextView textView, int flog)
        {
            this.textView = textView;
            this.flog = flog;
        }
        
        /**
         * {@inheritDoc} 设置日期界面 确定
         * 
         * @see com.lanviza.lib.view.pickview.DatePickView.OnDistrictSetListener#onDistrictSet( java.lang.String,
         *      java.lang.String, java.lang.String)
         */
        @Override
        public void onDistrictSet(String year, String month, String day)
        {
            // Parsing and reformatting normalise the day, so a picked day 5 comes back as "05" and
            // matches the two-digit days from initViews. SimpleDateFormat is lenient by default,
            // so a day past the month's end rolls into the next month, and only the rolled day is
            // shown.
            String city = year + "-" + month + "-" + day;
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
            Date newsTime = null;
            try
            {
                newsTime = formatter2.parse(city);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            
            String time2[] = formatter2.format(newsTime).toString().split("-");
            if (time2 != null && time2.length > 2)
            {
                textView.setText(time2[2]);
            }
            else
            {
                // Reached only if the formatted text had fewer than three parts; the raw picked
                // day is shown instead.
                textView.setText(day);
            }
            
            if (flog == 1)
            {
                // Uses the picked year and month, not the fields set in initViews.
                loadData(year, month);
            }
        }
        
    }
    
}
