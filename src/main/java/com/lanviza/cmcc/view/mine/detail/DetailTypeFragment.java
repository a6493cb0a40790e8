/*
 * Shows the detail-type list held in the response bean it receives through its arguments. The bean
 * is captured whenever arguments are set. The list is filled in onActivityCreated, once the view
 * from onCreateView exists. Taps on items are handled by ItemClickListener, which reads and writes
 * this fragment's package-visible fields.
 */
package com.lanviza.cmcc.view.mine.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.detial.type.DetailTypeResBean;

public class DetailTypeFragment extends Fragment {

	// 声明一个上下文
	private Context mContext;
	int[] currentMouth;

	private LinearLayout currentMouthLayout = null;
	private ListView detailTypeList = null;
	private DetailListAddapter detailListAddapter = null;
	DetailTypeResBean resBean = null;
	String detailType = null;

	/**
	 * 工厂方法创建Fragment
	 * 
	 * @return
	 */
	public static DetailTypeFragment newInstance(int index) {
		DetailTypeFragment fragment = new DetailTypeFragment();
		// 设置参数
		Bundle bundle = new Bundle();
		bundle.putInt("FLAG", index);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setArguments(Bundle args) {
		// Read on every call: the FLAG-only bundle from newInstance yields null here, and the
		// later bundle from DetailTypeActivity supplies the bean.
		resBean = (DetailTypeResBean) args.getSerializable("DetailType");
		super.setArguments(args);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity(); // 对上下文赋值（切记）
		init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(2130903064, container,
				false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 初始化数据
	private void init() {
		initListView();
	}

	private void initListView() {
		if (getActivity() != null) {
			// getView is available here because onCreateView has already returned the inflated
			// layout.
			detailTypeList = (ListView) getView().findViewById(
					R.id.detail_type_list);
			// A missing bean or type list leaves the list empty and without a click handler.
			if (resBean != null && resBean.getTypeList() != null) {
				detailListAddapter = new DetailListAddapter(getActivity(),
						resBean.getTypeList());
				detailTypeList.setAdapter(detailListAddapter);
				// 设置子项目监听
				detailTypeList.setOnItemClickListener(new ItemClickListener(
						this));
			}
		}
	}

}
