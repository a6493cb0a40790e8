/*
 * Shows a paged list of store apps inside a screen with pull-to-load-more, starting from a first
 * page passed in the launching intent under "ResponseData". onCreate wires the list to
 * MyBaseAdapter, which reads the shared items list and draws each row. showItems appends a page,
 * recomputes the next page number and refreshes the list. onFooterRefresh requests that page with
 * code 82 through the shared StoreCallBack. markInstalled flags each item against the installed
 * packages, both when a page is shown and again in onResume; bindActionButton then picks each
 * row's button from that flag.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.service.StatisticalReportService;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.appmarket.AppMarketEnterInfoBean;
import com.mivatix.android.userdef.appmarket.AppMarketItemBean;
import com.mivatix.android.userdef.appmarket.AppMarketRetDataBean;
import com.mivatix.android.userdef.marketDownload.MarketDownLoadEnterInfoBean;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DisplayUtil;
import com.lanviza.lib.view.PullToRefreshView;
import com.lanviza.lib.view.PullToRefreshView.OnFooterRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MMStoreActivity extends CommonActivity implements PullToRefreshView.OnFooterRefreshListener
{
  private ListView listView;
  private PullToRefreshView refreshView;
  /**
   * Cached result of the last markInstalled call; it is replaced on every call.
   */
  private List<PackageInfo> installedPackages;
  private final int pageSize = 20;
  /**
   * Next page to request; showItems derives it from the number of items loaded, so it starts at 1
   * and only grows as items are added.
   */
  private int pageNum = 1;
  FinalBitmap bitmapLoader;

  private final ICallBack callBack = new StoreCallBack(this);

  private MyBaseAdapter adapter;
  /**
   * Total reported by the server; stays 0 when the intent's count cannot be parsed.
   */
  int totalCount;
  /**
   * Shared with MyBaseAdapter, which reads it directly for count and rows, so changes must be
   * followed by notifyDataSetChanged.
   */
  List<AppMarketItemBean> items;
  private PackageManager packageManager;

  // Marks every item as "true" (to download) unless its package is already installed
  private void markInstalled(List<AppMarketItemBean> list)
  {
    // The installed list is read fresh each time, so apps installed or removed since the last call
    // are seen.
    this.installedPackages = this.packageManager.getInstalledPackages(0);
    Iterator<AppMarketItemBean> itemIterator = list.iterator();
    while (itemIterator.hasNext())
    {
      AppMarketItemBean item = itemIterator.next();
      // Each item is reset before the inner search, so a flag left from an earlier pass does not
      // stick.
      item.setIsDownLoad("true");
      Iterator<PackageInfo> packageIterator = this.installedPackages.iterator();
      while (packageIterator.hasNext())
      {
        PackageInfo packageInfo = packageIterator.next();
        if (packageInfo.packageName.equals(item.getPack_name()))
        {
          item.setIsDownLoad("false");
          break;
        }
      }
    }
  }

  /**
   * Opens the app's launch activity; when the package has none, getLaunchIntentForPackage returns
   * null and a toast naming the package is shown instead of starting anything.
   */
  public static void launchApp(Context context, String packageName) {
	  Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
	  if (intent != null)
	  {
          context.startActivity(intent);
      }
	  else
	  {
	 	 ModuleInterface.getInstance().showToast(context, "无法打开" + packageName, null, 1);
	  }
  }

  // Styles the item's button depending on whether its app is already installed
  static void bindActionButton(MMStoreActivity activity, Context context, AppMarketItemBean item, Button button)
  {
    // Any flag value other than exactly "true" takes this branch, using the installedbtnstyle look
    // and an InstallClickListener; "true" gets the installbtnstyle look and an OpenClickListener.
    if (!item.getIsDownLoad().equals("true"))
    {
      button.setText(context.getResources().getString(R.string.appmarket_enter_town));
      button.setTextColor(context.getResources().getColor(R.color.ic01));
      button.setBackgroundResource(R.drawable.installedbtnstyle);
      button.setOnClickListener(new InstallClickListener(activity, context, item));
    }
    else
    {
      button.setText(context.getResources().getString(R.string.appmarket_enter_developed));
      button.setTextColor(context.getResources().getColor(R.color.ic08));
      button.setBackgroundResource(R.drawable.installbtnstyle);
      button.setOnClickListener(new OpenClickListener(activity, context, item));
    }
  }

	/**
	 * Sends a code-87 statistics record for the item to StatisticalReportService; a null item
	 * sends nothing.
	 */
	public final void reportDownload(AppMarketItemBean item)
	{
		MarketDownLoadEnterInfoBean reportBean = new MarketDownLoadEnterInfoBean();
		if (item != null)
		{
			reportBean.setCodeValue(87);
			reportBean.setApp_id(item.getApp_id());
			reportBean.setApp_name(item.getApp_name());
			reportBean.setPack_id(item.getPack_id());
			reportBean.setPack_name(item.getPack_name());
			reportBean.setClient_ver(DisplayUtil.getClientVersion(this));
			String sysType = DisplayUtil.getSysType(this);
			reportBean.setSysType(sysType);
			// The phone number is attached only for a logged-in user.
			if (this.islogin)
			{
				reportBean.setPhoneNum(this.user_phoneNum);
			}
			Intent intent = new Intent(this, StatisticalReportService.class);
			Bundle bundle = new Bundle();
			// The bean travels as a Serializable extra under "infoBean", which the service reads
			// back by that key.
			bundle.putSerializable("infoBean", reportBean);
			intent.putExtras(bundle);
			startService(intent);
		}
	}

  /**
   * A null or empty result adds nothing, but flags, page number, footer and list are still
   * refreshed.
   */
  protected final void showItems(List<AppMarketItemBean> result)
  {
    if (this.items == null)
      this.items = new ArrayList();
    if ((result != null) && (result.size() > 0))
      this.items.addAll(result);
    // The whole list is re-marked, not just the new page, so earlier rows also reflect the current
    // install state.
    markInstalled(this.items);
    // Integer division gives the next page for pages of 20: 20 items give page 2, 40 give page 3,
    // and 25 also give page 2.
    this.pageNum = (1 + this.items.size() / 20);
    // True is passed while fewer items than totalCount are loaded, false once all are loaded.
    if (this.items.size() < this.totalCount)
      this.refreshView.setFooterRefreshGone(true);
	else
      this.refreshView.setFooterRefreshGone(false);
    this.adapter.notifyDataSetChanged();
    // Ends the footer's refreshing state whether or not new items arrived.
    this.refreshView.onFooterRefreshComplete();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    DebugLog.debug("MMStoreActivity   onCreate");
	MC10086Application.getInstance().addActivity(this);
    this.context = this;
    this.packageManager = this.context.getPackageManager();
    setContentViewItem(R.layout.mmstore_layout);
    setPageName("应用广场");
    this.bitmapLoader = FinalBitmap.create(this.context);
	// Both bitmap caches are cleared when the screen is created.
	this.bitmapLoader.clearCache();
	this.bitmapLoader.clearMemoryCache();
    this.listView = ((ListView)findViewById(R.id.list_view));
    this.refreshView = ((PullToRefreshView)findViewById(R.id.app_mePullTopView));
    this.refreshView.setHeaderRefreshGone(false);
    this.refreshView.setFooterRefreshGone(false);
    // Only footer pulls are listened for; no header listener is set.
    this.refreshView.setOnFooterRefreshListener(this);
    this.adapter = new MyBaseAdapter(this);
    this.listView.setAdapter(adapter);

    // Created before the extras are read so the adapter and onResume always find a list, even
    // without extras.
    this.items = new ArrayList();
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      AppMarketRetDataBean appMarketRetDataBean = (AppMarketRetDataBean)extras.getSerializable("ResponseData");
      try
      {
        // If the count is not a number, the exception skips showItems, so the passed first page is
        // not shown and totalCount stays 0.
        this.totalCount = Integer.parseInt(appMarketRetDataBean.getTotalCount());
        List<AppMarketItemBean> itemsTemp = appMarketRetDataBean.getAppList();
        if (this.items != null)
	      showItems(itemsTemp);
      }
      catch (NumberFormatException e)
      {
        e.printStackTrace();
      }
    }
  }

  protected void onDestroy()
  {
    super.onDestroy();
	// Balances the addActivity call made in onCreate.
	MC10086Application.getInstance().removeActivity(this);
	System.gc();
  }

  public void onFooterRefresh(PullToRefreshView view)
  {
    AppMarketEnterInfoBean appMarketEnterInfoBean = new AppMarketEnterInfoBean();
    appMarketEnterInfoBean.setCodeValue(82);
    appMarketEnterInfoBean.setCity_code(this.loc_city);
    appMarketEnterInfoBean.setProvince_code(this.provinceid);
    appMarketEnterInfoBean.setScn_type(DisplayUtil.getScreenType(this.context));
    // pageNum comes from the last showItems call, so a second pull before the response arrives
    // asks for the same page.
    appMarketEnterInfoBean.setPageNum(this.pageNum + "");
    BusinessManager.getInstance();
    // The static showLoading flag is cleared before each load-more request.
    BusinessManager.showLoading = false;
    requestGridItem(82, appMarketEnterInfoBean, null, null, this.callBack);
  }
  
  @Override
  protected void onResume() {
	  // Runs before super.onResume, so on return to this screen rows are re-flagged for apps
	  // installed or removed meanwhile.
	  markInstalled(this.items);
	      this.adapter.notifyDataSetChanged();
      super.onResume();
      DebugLog.debug("MMStoreActivity   onResume");
  }

  static class MyBaseAdapter extends BaseAdapter
    {
    final MMStoreActivity activity;

      MyBaseAdapter(MMStoreActivity activity)
      {
        this.activity = activity;
      }
      public int getCount()
      {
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
        MMStoreViewHolder viewHolder = null;
        View convertView;
        float rating;
        if (view != null)
        {
          convertView = view;
          // Reused rows carry their holder in the view tag, set when the row was first inflated.
          viewHolder = (MMStoreViewHolder)convertView.getTag();
        }
        else
        {
        convertView = View.inflate(this.activity.context, R.layout.mmstore_grid_content, null);
          viewHolder = new MMStoreViewHolder(this.activity);
          viewHolder.nameText = ((TextView)convertView.findViewById(R.id.appmarket_item_name));
          viewHolder.packSizeText = ((TextView)convertView.findViewById(R.id.appmarket_item_packsize));
          viewHolder.updateText = ((TextView)convertView.findViewById(R.id.appmarket_item_appupdate));
          viewHolder.downloadText = ((TextView)convertView.findViewById(R.id.appmarket_item_download));
          viewHolder.enterButton = ((Button)convertView.findViewById(R.id.appmarket_enter_btn));
          viewHolder.imageView = ((ImageView)convertView.findViewById(R.id.appmarket_item_imag));
          viewHolder.ratingBar = ((RatingBar)convertView.findViewById(R.id.appmarket_ratingbar));
          convertView.setTag(viewHolder);
        }
        AppMarketItemBean itemTemp = this.activity.items.get(position);
        viewHolder.nameText.setText(itemTemp.getApp_name());
        viewHolder.packSizeText.setText(this.activity.context.getResources().getString(R.string.appmarket_item_packsize) + itemTemp.getPack_size());
        viewHolder.updateText.setText(this.activity.context.getResources().getString(R.string.appmarket_item_appupdate) + itemTemp.getApp_update());
        viewHolder.downloadText.setText(this.activity.context.getResources().getString(R.string.appmarket_item_download) + itemTemp.getDown_cnt());
        // Falls back to 0 when the star count is not a number; the row is still drawn.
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
        // The button is rebound on every call because recycled rows keep the previous item's
        // listener and style.
        MMStoreActivity.bindActionButton(this.activity, this.activity.context, itemTemp, viewHolder.enterButton);
        return convertView;
      }
    }
}
