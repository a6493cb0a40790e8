/*
 * Lists the push messages stored for the current user's phone number in a pull-to-refresh list,
 * with an empty-state message when there are none. The list is read from PushInfoDao in initViews
 * and again on every onResume, and refreshList hands pushList and pageSize to the adapter and ends
 * any refresh or load-more animation. A tap opens a business page for push type "Rn" or "YM", and
 * marks "YM" messages read. Any other type opens a detail screen with the message fields.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.adapter.NewsCentreAdapter;
import com.mivatix.android.mc10086.beans.PushInfo;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.db.PushInfoDao;
import com.lanviza.lib.tools.LogUtil;
import com.lanviza.lib.view.xlistview.XListView;
import com.mivatix.android.mc10086.tools.Constants;

import java.util.List;

public class NewsCenterActivity extends CommonActivity
  implements XListView.IXListViewListener
{
  /**
   * Items per page; load-more is offered only when the list holds more than this many.
   */
  int pageSize = 20;
  private NewsCentreAdapter adapter;
  private RelativeLayout emptyLayout;
  private TextView emptyText;
  private XListView listView;
  List<PushInfo> pushList;
  AdapterView.OnItemClickListener itemClickListener = new PushItemClickListener(this);

  final List<PushInfo> loadPushList()
  {
    return PushInfoDao.queryPushInfos(this.context, this.user_phoneNum);
  }
  
  private void initViews()
  {
    setPageName("消息中心");
    this.pushList = loadPushList();
    this.listView = ((XListView)findViewById(2131100178));
    this.listView.setSelector(R.drawable.jfmall_item_bg_image);
    this.emptyLayout = ((RelativeLayout)findViewById(2131100925));
    this.emptyText = ((TextView)findViewById(2131100927));
    // Only the empty case is handled here; onResume sets the visibility both ways.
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
    // Example: 25 items with pageSize 20 enables pull-to-load, while 20 items or a null list
    // disables it.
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
    setContentViewItem(R.layout.integraldetalllayout);
    MC10086Application.getInstance().addActivity(this);
    initViews();
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    // Undoes the addActivity call made in onCreate.
    MC10086Application.getInstance().removeActivity(this);
    System.gc();
  }
  
  public void onLoadMore() {
      // Posts NewsCenterLoadMoreRunnable to run 1000 ms later on the list's thread.
      listView.postDelayed(new NewsCenterLoadMoreRunnable(this), 1000);
  }
  
  public void onRefresh()
  {
      // Posts NewsCenterRefreshRunnable to run 1000 ms later.
      listView.postDelayed(new NewsCenterRefreshRunnable(this), 1000);
  }
  
  protected void onResume()
  {
      super.onResume();
      // Reloads from the database on every resume, so messages that arrived while the screen was
      // away show up.
      pushList = loadPushList();
      // adapter is null only if initViews has not run yet.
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

  static class PushItemClickListener
    implements AdapterView.OnItemClickListener
  {
    final NewsCenterActivity activity;

    PushItemClickListener(NewsCenterActivity activity)
    {
      this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      // Positions are offset by one: position 1 selects pushList index 0.
      PushInfo pushInfo = (PushInfo)this.activity.pushList.get(position - 1);
      if (pushInfo.getPushType().equals("Rn"))
      {
        this.activity.getIndivIduationBusiness(this.activity.provinceid);
        this.activity.requestGridItem(810000, null, null, null, null);
      }
      else if (pushInfo.getPushType().equals("YM"))
      {
        this.activity.requestGridItem(2801, null, null, null, null);
        try
        {
          // Marks the message read under pushHasRead after the page request; a failure is only
          // printed.
          PushInfoDao.updatePushInfo(this.activity.context, Constants.TABLE_PUSH, new String[] { "pushHasRead" }, new String[] { "true" }, pushInfo.getPushId(), "QG");
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        // Any other push type passes every field of the message to the detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("PUSHINFO", pushInfo.getPushInfo());
        bundle.putString("PUSHFLAG", pushInfo.getPushFlag());
        bundle.putString("PUSHID", pushInfo.getPushId());
        bundle.putString("PUSHTYPE", pushInfo.getPushType());
        bundle.putString("PUSHTIME", pushInfo.getPushTime());
        bundle.putString("PUSHPHONE", pushInfo.getPushPhone());
        ModuleInterface.getInstance().startActivity(this.activity, MyDetailAndImageNewsCenterActivity.class, bundle);
      }
    }
  }
}
