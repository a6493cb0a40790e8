package com.lanviza.cmcc.view.home.querybusiness;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessItemBean;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.querybusiness.QueryBusinessPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.List;

/** [已订业务查询view]：每种业务类型一页，页头为类型标签，可退订 */
public class QueryBusinessActivity extends UIDetailActivity implements QueryBusinessInf {

	private QueryBusinessPresenter presenter = null;
	private ViewPager pager = null;
	private LinearLayout tabLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.query_business);
		setPageName(getResources().getString(R.string.query_business));
		pager = (ViewPager) findViewById(R.id.query_business_pager);
		tabLayout = (LinearLayout) findViewById(R.id.query_business_tabs);
		presenter = new QueryBusinessPresenter(this, this);
		presenter.getBusinessList();
		setRefreshListener(new RefreshPageListener() {
			@Override
			public void refresh() {
				presenter.getBusinessList();
			}
		});
	}

	@Override
	public void setBusinessData(List<String> list, final List<View> data) {
		if (data.isEmpty()) {
			showNoData();
			return;
		}
		tabLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			final int index = i;
			TextView tab = new TextView(this);
			tab.setText(list.get(i));
			tab.setGravity(android.view.Gravity.CENTER);
			tab.setPadding(0, 20, 0, 20);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(index);
				}
			});
			tabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return data.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(data.get(position));
				return data.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		showPage();
	}

	@Override
	public void showUnOrderDiaog(final QueryBusinessItemBean bean) {
		String info = getString(R.string.unsubscribe_confirm).replace("*", String.valueOf(bean.getBunessName()));
		ModuleInterface.getInstance().showDialog(this, info, getString(R.string.DialogButton_cancel),
				getString(R.string.DialogButton_ok), new SDKDialogClickListener() {
					@Override
					public void rightButtonClick(String string) {
						presenter.unOrderBusiness(bean.getBunessType(), bean.getBunessCode(), bean.getSpid(),
								bean.getBizCode(), bean.getBunessName());
					}

					@Override
					public void leftButtonClick(String string) {
					}
				});
	}

	@Override
	public void onHttpFailure(String code, String msg) {
		showLoadError(msg);
	}

	@Override
	public void onFailureShowDialog(String code, String msg) {
		if (TipUtil.getInstant().judgeType(this, code, msg) == TipUtil.INDIALOG) {
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String code, String msg) {
		showNoData();
	}
}
