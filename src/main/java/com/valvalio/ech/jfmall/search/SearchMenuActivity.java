/*
 * Builds the search form: a ware-name text field and two dropdowns, one for user brands and one
 * for point ranges. Each dropdown is filled from a fixed string array through
 * StringDropdownAdapter. The search button gets a SearchClickListener holding this activity.
 * checkFormat validates the trimmed ware name against a pattern taken from string resources and
 * stores the outcome in formatValid.
 */
package com.valvalio.ech.jfmall.search;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.view.StringDropdownAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * J分商城搜索界面的辅助类
 */
public class SearchMenuActivity extends JFMallActivity {

	private TextView titleView = null;
	EditText wareNameInput = null;
	Spinner userBrandSpinner = null;
	Spinner pointRangeSpinner = null;
	private Button searchButton = null;

	/**
	 * Starts as true, so anything that reads it before checkFormat runs sees the input as valid.
	 */
	Boolean formatValid = true;

	private StringDropdownAdapter userBrandAdapter;
	/**
	 * The first entry, by its text, stands for no brand restriction; the rest are brand names
	 * shown in spinner order.
	 */
	private String brandNames[] = { "不限用户品牌", "全球通", "神州行", "动感地带" };
	private StringDropdownAdapter pointRangeAdapter;
	/**
	 * Each range is display text in "low～high" form. The first entry means no range limit.
	 */
	private String pointRangeNames[] = { "不限分值范围", "0～1000", "1000～2000",
			"2000～3000", "3000～5000", "5000～10000", "10000～20000", "20000～999999" };
	private List<ProductModel> menuProducts = new ArrayList<ProductModel>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(GeneralUtil.findLayoutID("jfmall_search"));
		super.onCreate(savedInstanceState);
		wareNameInput = (EditText) findViewById(GeneralUtil.findID("ware_name"));
		userBrandSpinner = (Spinner) findViewById(GeneralUtil.findID("user_brand_spinner"));
		pointRangeSpinner = (Spinner) findViewById(GeneralUtil.findID("point_range_spi"));

		// The adapter is built on the simple one-line dropdown layout and keeps the array order,
		// so spinner position n maps to array index n.
		userBrandAdapter = new StringDropdownAdapter(SearchMenuActivity.this,
				android.R.layout.simple_dropdown_item_1line, brandNames);
		userBrandSpinner.setAdapter(userBrandAdapter);
		pointRangeAdapter = new StringDropdownAdapter(SearchMenuActivity.this,
				android.R.layout.simple_dropdown_item_1line, pointRangeNames);
		pointRangeSpinner.setAdapter(pointRangeAdapter);

		titleView = (TextView) findViewById(GeneralUtil.findID("titleText"));
		// The title is read from a string resource whose ID is looked up by name, like the layout
		// and view IDs.
		titleView.setText(getResources().getString(GeneralUtil.findStringID("jfmall_search")));
		searchButton = (Button) findViewById(GeneralUtil.findID("search_btn"));
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	public void checkFormat() {
		String patten = getResources().getString(
				GeneralUtil.findStringID("jfmall_wareName_patten"));
		// The validation result overwrites formatValid, so callers should read formatValid only
		// after calling checkFormat. The trimmed ware name is passed twice, along with the
		// activity and fixed flag values.
		formatValid = GeneralUtil.checkTextValue(wareNameInput.getText()
				.toString().trim(), patten, wareNameInput.getText().toString()
				.trim(), this, true, "1", null);
		if (!formatValid) {

		}
	}
}
