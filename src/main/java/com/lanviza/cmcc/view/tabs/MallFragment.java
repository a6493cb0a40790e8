package com.lanviza.cmcc.view.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanviza.cmcc.beans.mall.MallListRes;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.mall.MallPagePresenter;
import com.lanviza.cmcc.view.mall.MallpageInf;

import java.util.List;

/**
 * 业务办理页签：业务列表（30008），点击进入业务详情
 */
public class MallFragment extends Fragment implements MallpageInf, AdapterView.OnItemClickListener {
	/** 每页条数 */
	private static final int UNIT = 20;

	private ListView listView;
	private MallListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(getActivity());
		listView.setOnItemClickListener(this);
		new MallPagePresenter(this, getActivity()).startLoadData(1, UNIT, false);
		return listView;
	}

	@Override
	public void setData(List<MallListRes> data) {
		if (data == null || listView == null) {
			return;
		}
		if (adapter == null) {
			adapter = new MallListAdapter(getActivity(), data);
			listView.setAdapter(adapter);
		} else {
			adapter.setData(data);
			if (listView.getAdapter() != adapter) {
				listView.setAdapter(adapter);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MallListRes mall = (MallListRes) parent.getAdapter().getItem(position);
		Bundle bundle = new Bundle();
		bundle.putString("produceId", mall.getProdId());
		PageIntent.getInstent().startIntent(getActivity(), bundle, "CF00200");
	}

	@Override
	public void onHttpFailure(String resultCode, String resultDesc) {
	}

	@Override
	public void onFailureShowDialog(String resultCode, String resultDesc) {
		if (getActivity() != null) {
			TipUtil.getInstant().judgeType(getActivity(), resultCode, resultDesc);
		}
	}

	@Override
	public void onFailureShowPage(String resultCode, String resultDesc) {
	}
}
