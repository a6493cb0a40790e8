package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.adapter.NewsCentreAdapter;
import com.mivatix.android.mc10086.beans.PushInfo;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.db.PushInfoDao;
import com.lanviza.lib.tools.LogUtil;
import com.lanviza.lib.view.xlistview.XListView;

import java.util.List;

public class NewsCenterActivity extends CommonActivity
  implements XListView.IXListViewListener
{
  int pageSize = 20;
  private NewsCentreAdapter adapter;
  private RelativeLayout emptyLayout;
  private TextView emptyText;
  private XListView listView;
  List<PushInfo> pushList;
  AdapterView.OnItemClickListener itemClickListener = new NewsCenterActivity$1(this);

  final List<PushInfo> loadPushList()
  {
    return PushInfoDao.queryPushInfos(this.context, this.user_phoneNum);
  }
  
  private void initViews()
  {
    setPageName("消息中心");
    this.pushList = loadPushList();
    this.listView = ((XListView)findViewById(2131100178));
    this.listView.setSelector(2130838059);
    this.emptyLayout = ((RelativeLayout)findViewById(2131100925));
    this.emptyText = ((TextView)findViewById(2131100927));
    if ((this.pushList == null) || (this.pushList.size() < 1))
    {
      this.emptyLayout.setVisibility(View.VISIBLE);
      this.listView.setVisibility(View.GONE);
      this.emptyText.setText("暂无消息");
    }
    this.listView.setPullRefreshEnable(true);
    this.listView.setXListViewListener(this);
    this.listView.setFooterDividersEnabled(true);
    this.listView.setOnItemClickListener(this.itemClickListener);
    this.adapter = new NewsCentreAdapter(this.context, this.pushList, this.pageSize);
    this.listView.setAdapter(this.adapter);
    refreshList();
  }
  
  final void refreshList()
  {
    if ((this.pushList == null) || (this.pushList.size() <= this.pageSize)) {
      this.listView.setPullLoadEnable(false);
    } else {
      this.listView.setPullLoadEnable(true);
    }
    this.adapter.setPageSize(this.pageSize);
    this.adapter.setPushList(this.pushList);
    this.adapter.notifyDataSetChanged();
    this.listView.stopRefresh();
    this.listView.stopLoadMore();
    this.listView.updateRefreshTime();
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    LogUtil.debug("NewsCentreActivity   onCreate");
    setContentViewItem(2130903097);
    MC10086Application.getInstance().addActivity(this);
    initViews();
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    MC10086Application.getInstance().removeActivity(this);
    System.gc();
  }
  
  public void onLoadMore() {
      listView.postDelayed(new NewsCenterLoadMoreRunnable(this), 1000);
  }
  
  public void onRefresh()
  {
      listView.postDelayed(new NewsCenterRefreshRunnable(this), 1000);
  }
  
  protected void onResume()
  {
      super.onResume();
      pushList = loadPushList();
      if (adapter != null)
      {
          adapter.setPageSize(pageSize);
          adapter.setPushList(pushList);
          adapter.notifyDataSetChanged();
          adapter.notifyDataSetInvalidated();
          boolean empty = (pushList == null) || (pushList.size() < 1);
          emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
          listView.setVisibility(empty ? View.GONE : View.VISIBLE);
      }
      LogUtil.debug("NewsCentreActivity   onResume");
  }
}
