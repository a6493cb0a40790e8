package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.mealmargin.MealMarginChildrenNodeBean;
import com.mivatix.android.userdef.mealmargin.MealMarginRetDataBean;
import com.mivatix.android.userdef.mealmargin.MealMarginSecondListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐余量明细：所选类型(语音、流量、WLAN、短信、彩信)中第index项套餐的各项资源用量
 */
public class MealDetailActivity extends CommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.mivatix_list);
		setPageName(getString(R.string.balance_hint));
		MealMarginRetDataBean data = (MealMarginRetDataBean) getIntent().getSerializableExtra("ResponseData");
		int type = getIntent().getIntExtra("selectedType", -1);
		MealMarginSecondListBean bean = data == null ? null
				: type == R.id.balance_rb_1 ? data.getVoiceMealMarginBean()
				: type == R.id.balance_rb_2 ? data.getGprsMealMarginBean()
				: type == R.id.balance_rb_3 ? data.getWlanMealMarginBean()
				: type == R.id.balance_rb_4 ? data.getSMSMealMarginBean() : data.getMMSMealMarginBean();
		List<String> rows = new ArrayList<String>();
		int index = getIntent().getIntExtra("index", 0);
		if (bean != null && bean.getSecondMealInfoList() != null && index < bean.getSecondMealInfoList().size()) {
			for (MealMarginChildrenNodeBean node : bean.getSecondMealInfoList().get(index).getMealmarginThirdlist()) {
				rows.add(node.getMealname() + "：" + node.getUsedCount() + "/" + node.getTotalCount() + " "
						+ MessageTable.getUnitNames().get(node.getUnit()));
			}
		}
		((ListView) findViewById(R.id.mivatix_list)).setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
	}
}
