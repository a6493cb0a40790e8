/*
 * Shows two paged lists of service points for the chosen province and city, one of handling points
 * and one of self-run halls, switched by two tabs. Requests go through SalePointPresenter, which
 * answers through the SalePointInf callbacks: setSalePointData and setSelfSalePointData replace a
 * list, and the setMore methods append a page. Both lists share provinceCode and cityCode. The
 * pickers change these through onActivityResult, which then reloads both lists from page 1. The
 * page is shown only after both first loads have answered, counted by changIsShow.
 */
package com.lanviza.cmcc.view.server.salepoint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.salepoint.SalePointItemRes;
import com.lanviza.cmcc.beans.server.salepoint.SalePointRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.SalePointPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.home.provicecitychoose.ProCityChooseActivitySalePoint;
import com.lanviza.cmcc.view.home.provicecitychoose.ProvinceChooseActivitySalePoint;
import com.lanviza.lib.tools.LogUtil;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.List;

/**
 * 营业网点
 * 
 * 
 */
public class SalePointActivity extends UIDetailActivity implements SalePointInf
{
	private TextView salePointLeft = null;// 办理网点选项卡
	private TextView salePointRight = null;// 自营厅选项卡
	private TextView errorPage = null;
	private View addressLeft = null;// 省份
	private View addressRight = null; // 地区
	private TextView addressLeftTxt = null;// 显示省份信息
	private TextView addressRightTxt = null;// 显示地区信息

	/**
	 * These hold the same values as the literal 0 and 1 that are passed to the presenter and
	 * adapters for each list.
	 */
	public static int SALEPOINT = 0;// 办理网点
	public static int SELFSALEPOINT = 1;// 自营厅
	private XListView salePointListView = null;
	private XListView selfSalePointListView = null;
	private SalePointPresenter salePointPresenter = null;
	/**
	 * These start from the app-wide defaults in AppConfig, and initViews shows the matching
	 * AppConfig names. setAddress overwrites the codes for this activity only.
	 */
	private String cityCode = AppConfig.cityCode;
	private String provinceCode = AppConfig.provinceCode;
	/**
	 * Page counters start at 1. Each refresh resets its counter to 1, and each load-more raises it
	 * by one when the requested page arrives.
	 */
	private int page = 1;
	private int selfPpage = 1;
	private int pageCount = 0;// 网点信息的总页面数
	/**
	 * This is the total page count of the self-run list, recomputed from each response's total
	 * count.
	 */
	private int selfPageCount = 0;
	private int unit = 20;// 每页的数据条数
	/**
	 * Counts first-load responses; changIsShow shows the page when it reaches 2 and resets it to
	 * 0.
	 */
	private int isShow = 0;

	/**
	 * The views must exist before the presenter starts loading, because the load methods and
	 * callbacks use errorPage and the list views. Both lists are requested at once, and the
	 * progress bar remains until changIsShow has counted both answers.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
		final String title = String.format(getString(R.string.app_share_title),
				getString(R.string.salepoint_activity_title));
		// initViews runs first, so this share listener is registered after the one set there. It
		// shares a screen capture with a formatted title, and passes AppConfig.Empty as the image
		// path when the capture returns null.
		setShareBtnEnabled(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String imgPath = CaptureUtils.captureSreen(SalePointActivity.this);
				if (imgPath == null) {
					imgPath = AppConfig.Empty;
				}
				ModuleInterface.getInstance().showShareMenu(SalePointActivity.this, title, imgPath);
			}
		});
		
		salePointPresenter = new SalePointPresenter(this);
		loadSalePoint();//加载网点数据
		loadSelfSalePoint();//加载自营厅数据
		showProgressBar();
	}

	/**
	 * 初始化界面
	 */
	private void initViews()
	{
		setContentViewItem(R.layout.view_salepoint);
		salePointListView = (XListView) findViewById(R.id.salepointlistView);
		selfSalePointListView = (XListView) findViewById(R.id.selfSalepointlistView);
		// Pull-down refresh is enabled from the start. Pull-up load-more is switched on or off
		// only after each response, by comparing the page counter with the page count.
		salePointListView.setPullRefreshEnable(true);// 下拉刷新
		selfSalePointListView.setPullRefreshEnable(true);// 下拉刷新

		// Refresh restarts this list at page 1 and load-more asks for the next page. The self-run
		// list below is wired the same way to its own counter.
		salePointListView.setXListViewListener(new XListView.IXListViewListener()
		{
			@Override
			public void onRefresh()
			{
				loadSalePoint();
			}

			@Override
			public void onLoadMore()
			{
				loadMoreSalePoint();
			}
		});

		selfSalePointListView.setXListViewListener(new XListView.IXListViewListener()
		{
			@Override
			public void onRefresh()
			{
				loadSelfSalePoint();
			}

			@Override
			public void onLoadMore()
			{
				loadMoreSelfSalePoint();
			}
		});

		errorPage = (TextView) findViewById(R.id.spoint_err_page);

		salePointLeft = (TextView) findViewById(R.id.salepoint_txt_left);// 办理网点选项卡
		salePointRight = (TextView) findViewById(R.id.salepoint_txt_right);// 自营厅选项卡
		// Both tabs and both address buttons call this activity's onClick, which tells them apart
		// by view id.
		salePointLeft.setOnClickListener(this);
		salePointRight.setOnClickListener(this);

		addressLeft = findViewById(R.id.vitem_address_province);
		addressRight = findViewById(R.id.vitem_address_city);
		addressLeft.setOnClickListener(this);
		addressRight.setOnClickListener(this);

		addressLeftTxt = (TextView) findViewById(R.id.vitem_txt_left);// 显示的省份信息
		addressLeftTxt.setText(AppConfig.provinceName);

		addressRightTxt = (TextView) findViewById(R.id.vitem_txt_right);// 显示的地区信息
		addressRightTxt.setText(AppConfig.cityName);
		
		setPageName(getString(R.string.salepoint_activity_title));
		
		// This listener shares with an empty title and image. onCreate calls setShareBtnEnabled
		// again after initViews returns.
		setShareBtnEnabled(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ModuleInterface.getInstance().showShareMenu(SalePointActivity.this, AppConfig.Empty, AppConfig.Empty);
			}
		});

		// Opens the detail page registered under the key 30020 in PageIntent. It passes type 0, a
		// title and the svcId of the item read from the list's own adapter at the clicked
		// position.
		salePointListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("type", 0);
				String svcId = ((SalePointItemRes)parent.getAdapter().getItem(position)).getSvcId();
				bundle.putString("svcId", svcId);
				LogUtil.log("svcId++终端+++："+svcId);
				bundle.putString("title", getString(R.string.salepoint_txt_onServer));
				PageIntent.getInstent().startIntent(SalePointActivity.this, bundle, "30020");
			}
		});

		// Opens the same detail page as above, with type 1 and the self-run title.
		selfSalePointListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				String svcId = ((SalePointItemRes)parent.getAdapter().getItem(position)).getSvcId();
				LogUtil.log("svcId++自主+++："+svcId);
				bundle.putString("svcId", svcId);
				bundle.putString("title", getString(R.string.salepoint_txt_selfServer));
				PageIntent.getInstent().startIntent(SalePointActivity.this, bundle, "30020");
			}
		});
	}

	/**
	 * 加载网点信息数据
	 */
	final void loadSalePoint()
	{
		// This is the refresh path. It hides any earlier error text, resets the counter to page 1
		// and requests the first unit items with type 0. The answer arrives in setSalePointData,
		// which replaces the rows.
		errorPage.setVisibility(View.GONE);
		page = 1;
		salePointPresenter.loadSalePoint(provinceCode, cityCode, page, unit, 0);
	}

	/**
	 * 加载自营厅数据
	 */
	final void loadSelfSalePoint()
	{
		// Works like loadSalePoint for the self-run list, with its own counter and type 1. The
		// answer arrives in setSelfSalePointData.
		errorPage.setVisibility(View.GONE);
		selfPpage = 1;
		salePointPresenter.loadSelfSalePoint(provinceCode, cityCode, selfPpage, unit, 1);
	}

	/**
	 * 加载更多网点信息
	 */
	final void loadMoreSalePoint()
	{
		errorPage.setVisibility(View.GONE);
		// The counter is raised when the page arrives, so setMoreSalePointData compares the page just
		// requested against pageCount.
		salePointPresenter.loadMoreSalePoint(provinceCode, cityCode, page + 1, unit, 0);
	}

	/**
	 * 加载更多自营厅
	 */
	final void loadMoreSelfSalePoint()
	{
		// Asks for selfPpage + 1 without changing selfPpage. setMoreSelfSalePointData raises it
		// only when a response object arrives, so after a failure another pull asks for the same
		// page again.
		errorPage.setVisibility(View.GONE);
		salePointPresenter.loadMoreSelfSalePoint(provinceCode, cityCode, selfPpage + 1, unit, 1);
	}

	/**
	 * 设置地址信息
	 * 
	 * @param LeftProviceCode
	 *            左边省份按钮省份编号
	 * @param LeftProviceName
	 *            左边省份按钮省份名字
	 * @param RightCityCode
	 *            右边地区编号
	 * @param RightCityName
	 *            右边地区名字
	 */
	private void setAddress(String LeftProviceCode,String LeftProviceName, String RightCityCode, String RightCityName)
	{
		// Only updates the codes and labels. Callers must reload both lists themselves, as
		// onActivityResult does.
		provinceCode = LeftProviceCode;
		cityCode=RightCityCode;
		addressLeftTxt.setText(LeftProviceName);
		addressRightTxt.setText(RightCityName);
	}

	@Override
	public void onFailureShowDialog(String errCode, String errMessage)
	{
		// Both lists stop their animations whichever request failed, because the callback does not
		// say which list it belongs to. TipUtil decides where the message goes: codes it classes
		// as in-page show the message on errorPage over the content, and other codes pop a dialog
		// and the load-error state.
		stop();
		if (TipUtil.getInstant().judgeType(errCode) == TipUtil.INPAGE)
		{
			showPage();
			errorPage.setText(errMessage);
			errorPage.setVisibility(View.VISIBLE);
		}
		else
		{
			TipUtil.getInstant().showDialog(this, errMessage);
			showLoadError(errMessage);
		}
	}

	@Override
	public void onFailureShowPage(String errCode, String errMessage)
	{
		// Only ends the refresh and load-more animations; no message is shown.
		stop();
	}

	/**
	 * 停止刷新和加载更多
	 */
	private void stop()
	{
		if (selfSalePointListView != null)
		{
			selfSalePointListView.stopLoadMore();
			selfSalePointListView.stopRefresh();
		}

		if (salePointListView != null)
		{
			salePointListView.stopLoadMore();
			salePointListView.stopRefresh();
		}
	}

	/**
	 * 通过请求的状况 决定是否显示本页面
	 * <p/>
	 * 通过判断设置标记，如果等于了2表示2个请求都完成了
	 */
	public synchronized void changIsShow()
	{
		// The method is synchronized, so the increment and the check happen together. Example:
		// setSalePointData raises isShow to 1, setSelfSalePointData raises it to 2, the page is
		// shown and the counter returns to 0 for the next pair.
		isShow++;
		if (isShow == 2)
		{
			showPage();
			isShow = 0;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		/** 如果不是从地址跳转过来的就直接退出 */
		if(resultCode!=RESULT_OK||requestCode!=myRequestCode)
		{
			// Both pickers are started with myRequestCode, so an answer from either one continues
			// below.
			return;
		}
		String provinceName = data.getStringExtra("proName");
		String ProvinceCode = data.getStringExtra("citycode");
		String cityName = data.getStringExtra("cityName");
		String cityCode = data.getStringExtra("provincecode");
		// The extras are read into locals with crossed names, and setAddress receives them crossed
		// back. As a result, provinceCode gets the provincecode extra and cityCode gets the
		// citycode extra.
		setAddress(cityCode, provinceName, ProvinceCode, cityName);
		// A new area reloads both lists from page 1, and the progress bar remains until
		// changIsShow has counted both answers.
		showProgressBar();

		loadSalePoint();
		loadSelfSalePoint();
	}

	/**
	 * 定义一个数值表示请求地址的返回码
	 */
	private int myRequestCode = 100;

	@Override
	public void onClick(View arg0)
	{
		// The base activity handles its own views first; the switch then handles only the ids of
		// this page.
		super.onClick(arg0);
		switch (arg0.getId())
		{
		case R.id.vitem_address_province:// 点击省份按钮 进入addressActivity

			Intent intent = new Intent(SalePointActivity.this, ProvinceChooseActivitySalePoint.class);
			startActivityForResult(intent, myRequestCode);

			break;

		case R.id.vitem_address_city:// 点击地区按钮

			
			Intent intent2= new Intent(SalePointActivity.this, ProCityChooseActivitySalePoint.class);
			// 设置左边省份按钮地区
			intent2.putExtra("provinceName", addressLeftTxt.getText().toString().trim());
			startActivityForResult(intent2, myRequestCode);
			
			
			break;

		case R.id.salepoint_txt_left:// 办理网点选项卡
			// The tabs swap text colour and background, and only the matching list is made
			// visible. The hidden list keeps its rows and its page counter.
			salePointLeft.setTextColor(getResources().getColor(R.color.blue));
			salePointLeft.setBackgroundResource(R.drawable.leftblue);
			salePointRight.setBackgroundResource(R.drawable.rightwhite);
			salePointRight.setTextColor(getResources().getColor(R.color.black));
			salePointListView.setVisibility(View.VISIBLE);
			selfSalePointListView.setVisibility(View.GONE);
			break;

		case R.id.salepoint_txt_right:// 自营厅选项卡
			salePointLeft.setTextColor(getResources().getColor(R.color.black));
			salePointRight.setTextColor(getResources().getColor(R.color.blue));
			salePointLeft.setBackgroundResource(R.drawable.rightwhite);
			salePointRight.setBackgroundResource(R.drawable.leftblue);
			salePointListView.setVisibility(View.GONE);
			selfSalePointListView.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	/**
	 * Each adapter is created on the first response for its list and reused afterwards, so later
	 * responses only swap or append rows.
	 */
	private SalePointAdapter salePointAdapterOne = null;// 办理网点的
	private SalePointAdapter salePointAdapterTwo = null;// 自营厅的

	/**
	 * Handles the answer to a refresh, when page is 1. The page count is the total count divided
	 * by unit, rounded up: a total of 45 with unit 20 gives 45 / 20 + 1 = 3, while 40 gives
	 * exactly 2. Load-more stays on only while page is below that count. With a total of 0 the
	 * count is 0, so load-more is switched off.
	 */
	@Override
	public void setSalePointData(Object object)
	{
		salePointListView.stopLoadMore();
		salePointListView.stopRefresh();
		if (object != null)
		{
			SalePointRes salePoint = (SalePointRes) object;
			int sum = salePoint.getTotalCount();
			//计算总页数
			if (sum % unit == 0)
			{
				pageCount = sum / unit;
			} else
			{
				pageCount = sum / unit + 1;
			} 
			 
			List<SalePointItemRes> list = salePoint.getSvcitem();
			if (page >= pageCount)
			{
				salePointListView.setPullLoadEnable(false);
			} else
			{
				salePointListView.setPullLoadEnable(true);
			}
			
			if (salePointAdapterOne == null)
			{
				salePointAdapterOne = new SalePointAdapter(this, list, 0);
				salePointListView.setAdapter(salePointAdapterOne);
			} else
			{
				salePointAdapterOne.setList(list, 0);
			    salePointAdapterOne.notifyDataSetChanged();
			}
		} else
		{
			// A null object clears the list to empty rather than keeping the old rows.
			if (salePointAdapterOne == null)
			{
				salePointAdapterOne = new SalePointAdapter(this, null, 0);
				salePointListView.setAdapter(salePointAdapterOne);
			} else
			{
				salePointAdapterOne.setList(null, 0);
			    salePointAdapterOne.notifyDataSetChanged();
			}
		}
		// Reached on both the data path and the empty path, so a null answer still lets the page
		// appear.
		changIsShow();
	}
	
	/**
	 * Works like setSalePointData for the self-run list, using selfPpage and selfPageCount.
	 */
	@Override
	public void setSelfSalePointData(Object object)
	{
		selfSalePointListView.stopLoadMore();
		selfSalePointListView.stopRefresh();
		if (object != null)
		{
			SalePointRes salePoint = (SalePointRes) object;
			int sum = salePoint.getTotalCount();
			if (sum % unit == 0)
			{
				selfPageCount = sum / unit;
			} else
			{
				selfPageCount = sum / unit + 1;
			}
			if (selfPpage >= selfPageCount)
			{
				selfSalePointListView.setPullLoadEnable(false);
			} else
			{
				selfSalePointListView.setPullLoadEnable(true);
			}
			List<SalePointItemRes> list = salePoint.getSvcitem();
			if (salePointAdapterTwo == null)
			{
				salePointAdapterTwo = new SalePointAdapter(this, list, 1);
				selfSalePointListView.setAdapter(salePointAdapterTwo);
			}
			else
			{
				salePointAdapterTwo.setList(list, 1);
			    salePointAdapterTwo.notifyDataSetChanged();
			}
		} else
		{
			if (salePointAdapterTwo == null)
			{
				salePointAdapterTwo = new SalePointAdapter(this, null, 0);
				selfSalePointListView.setAdapter(salePointAdapterTwo);
			} else
			{
				salePointAdapterTwo.setList(null, 0);
		        salePointAdapterTwo.notifyDataSetChanged();
			}
		}
		changIsShow();
	}

	/**
	 * Handles the answer to a load-more and appends the rows to the existing adapter. With a total
	 * of 45 and unit 20 there are 3 pages, so fetching page 3 sets page to 3 and turns load-more
	 * off. A null object leaves the counter and the rows unchanged, and this callback does not
	 * touch changIsShow.
	 */
	@Override
	public void setMoreSalePointData(Object object)
	{
		salePointListView.stopLoadMore();
		salePointListView.stopRefresh();
		if (object != null)
		{
			page = page + 1;
			SalePointRes salePoint = (SalePointRes) object;
			int sum = salePoint.getTotalCount();
			if (sum % unit == 0)
			{
				pageCount = sum / unit;
			} else
			{
				pageCount = sum / unit + 1;
			} 
			List<SalePointItemRes> list = salePoint.getSvcitem();
			if (page >= pageCount)
			{
				salePointListView.setPullLoadEnable(false);
			} else
			{
				salePointListView.setPullLoadEnable(true);
			}
           // If no adapter exists yet, the fetched page becomes the whole list.
           if(salePointAdapterOne==null)
           {
        	   salePointAdapterOne = new SalePointAdapter(this, list, 0);
   			salePointListView.setAdapter(salePointAdapterOne);
           }else
           {
			salePointAdapterOne.addList(list, 0);
			salePointAdapterOne.notifyDataSetChanged();
           }
		}
	}

	/**
	 * Works like setMoreSalePointData for the self-run list, using selfPpage and selfPageCount.
	 */
	@Override
	public void setMoreSelfSalePointData(Object object)
	{
		selfSalePointListView.stopLoadMore();
		selfSalePointListView.stopRefresh();
		if (object != null)
		{
			selfPpage = selfPpage + 1;
			SalePointRes salePoint = (SalePointRes) object;
			int sum = salePoint.getTotalCount();
			if (sum % unit == 0)
			{
				selfPageCount = sum / unit;
			} else
			{
				selfPageCount = sum / unit + 1;
			}
			if (selfPpage >= selfPageCount)
			{
				selfSalePointListView.setPullLoadEnable(false);
			} else
			{
				selfSalePointListView.setPullLoadEnable(true);
			}
			
			List<SalePointItemRes> list = salePoint.getSvcitem();
			if (salePointAdapterTwo == null)
			{
				salePointAdapterTwo = new SalePointAdapter(this, list, 1);
				selfSalePointListView.setAdapter(salePointAdapterTwo);
			} else
			{
				salePointAdapterTwo.addList(list, 1);
				salePointAdapterTwo.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onHttpFailure(String errCode, String errMessage) {
		// On a network failure this shows a long toast and the base activity's load-error state,
		// then stops the animations of both lists.
		ModuleInterface.getInstance().showToast(this, "网络错误，请检查网络", Toast.LENGTH_LONG);
		showLoadError();
		stop();
	}
}
