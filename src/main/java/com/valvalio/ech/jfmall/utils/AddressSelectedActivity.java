/*
 * Lets the user pick a province, city and district on three cascading wheels, backed by the
 * address database chosen by the dbType extra. onCreate reads the extras. When locate is set, it
 * converts the given province, city and area codes into wheel indexes through AddressGetIdDao.
 * initWheels then fills the province wheel, and bindButtons wires the cancel and OK buttons.
 * onProvinceChanged rebuilds the city wheel from the selected province's code and calls
 * onCityChanged, which rebuilds the district wheel. Each level's adapter must therefore be set
 * before the next level reads it.
 */
package com.valvalio.ech.jfmall.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.valvalio.ech.jfmall.dao.AddressDbHelper;
import com.valvalio.ech.jfmall.dao.AddressGetIdDao;
import com.valvalio.ech.jfmall.view.AreaListItem;
import com.valvalio.ech.jfmall.view.AreaWheelAdapter;
import com.valvalio.ech.jfmall.view.widget.wheel.WheelView;

/**
 * J分商城省、市、区滚轮操作view activity
 */
public class AddressSelectedActivity extends Activity {
	

	WheelView provinceWheel, cityWheel, areaWheel;
	AreaWheelAdapter provinceAdapter, cityAdapter, areaAdapter;
	private Button cancelButton, okButton;
	private AddressDbHelper addressDbHelper;
	private AddressGetIdDao addressGetIdDao;
	private String provinceCode, cityCode, areaCode;//区域代码
	private int provinceIndex, cityIndex, areaIndex;
	/**
	 * Set to true in onCityChanged once the located area index has been applied. After that, every
	 * province or city change resets the lower wheels to item 0.
	 */
	private boolean cityPositioned;//判断城市是否已经定位
	private boolean showProvinceWheel;//是否显示省份滚轮，true为显示，false为不显示
	private int dbType;
	private boolean locate;//是否进行区域定位，true为定位，false为不定位

	boolean provinceChanged = false;
	boolean cityChanged = false;
	boolean areaChanged = false;

	boolean cityScrolled = false;
	boolean areaScrolled = false;

	/**
	 * 为了显示省、市、区的滚动，初始化wheelViews
	 */
	private void initWheels() {
		provinceWheel = (WheelView) findViewById(GeneralUtil.findID("province"));
		cityWheel = (WheelView) findViewById(GeneralUtil.findID("city"));
		areaWheel = (WheelView) findViewById(GeneralUtil.findID("area"));
		// Each wheel shows five rows.
		provinceWheel.setVisibleItems(5);
		cityWheel.setVisibleItems(5);
		areaWheel.setVisibleItems(5);
		provinceAdapter = new AreaWheelAdapter(this,
				addressDbHelper.getProvinceWheelData(dbType));
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceWheel.addChangingListener(new ProvinceChangingListener(this));
		provinceWheel.addScrollingListener(new ProvinceScrollingListener(this));
		cityWheel.addChangingListener(new CityChangingListener(this));
		cityWheel.addScrollingListener(new CityScrollingListener(this));
		areaWheel.addScrollingListener(new AreaScrollingListener(this));
		if (locate) {
			provinceWheel.setCurrentItem(provinceIndex);
			// onProvinceChanged is called directly here only when the located index is 0. For any
			// other index, this method does not build the city wheel itself.
			if (provinceIndex == 0) {
				onProvinceChanged(provinceWheel.getCurrentItem());
			}
		} else {
			provinceWheel.setCurrentItem(0);
			onProvinceChanged(provinceWheel.getCurrentItem());
		}
		// A hidden province wheel still keeps its current item, which decides which cities are
		// loaded.
		if (!showProvinceWheel) {
			provinceWheel.setVisibility(View.GONE);
		}
	}

	final void onProvinceChanged(int newValue) {
		// The pcode of the selected province keys the city query. For example, moving to item 3
		// loads the cities under item 3's pcode for the current dbType.
		AreaListItem areaWheelData = provinceAdapter.getItemData(newValue);
		cityAdapter = new AreaWheelAdapter(this,
				addressDbHelper.getCityWheelData(areaWheelData.getPcode(),
						dbType));
		cityWheel.setViewAdapter(cityAdapter);
		cityChanged = true;
		// On the first located pass the preset cityIndex is applied. On later passes, and whenever
		// locate is false, the wheel goes back to item 0 and rebuilds the districts.
		if (locate) {
			if (!cityPositioned) {
				cityWheel.setCurrentItem(cityIndex);
				if (cityIndex == 0) {
					onCityChanged(cityWheel.getCurrentItem());
				}
			} else {
				cityWheel.setCurrentItem(0);
				onCityChanged(cityWheel.getCurrentItem());
			}
		} else {
			cityWheel.setCurrentItem(0);
			onCityChanged(cityWheel.getCurrentItem());
		}
	}

	/**
	 * 绑定取消、确认按钮
	 */
	private void bindButtons() {
		cancelButton = (Button) findViewById(GeneralUtil.findID("jfmall_cancel_btn"));
		okButton = (Button) findViewById(GeneralUtil.findID("jfmall_ok_btn"));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		okButton.setOnClickListener(new OkClickListener(this));
	}

	final void onCityChanged(int newValue) {
		AreaListItem areaWheelData = cityAdapter.getItemData(newValue);
		areaAdapter = new AreaWheelAdapter(this,
				addressDbHelper.getAreaWheelData(areaWheelData.getPcode(),
						dbType));
		areaWheel.setViewAdapter(areaAdapter);
		areaChanged = true;
		// The preset areaIndex is used only once: right after applying it, cityPositioned becomes
		// true, so any later change shows the first district instead.
		if (locate) {
			if (!cityPositioned) {
				areaWheel.setCurrentItem(areaIndex);
				cityPositioned = true;
			} else {
				areaWheel.setCurrentItem(0);
			}
		} else {
			areaWheel.setCurrentItem(0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(GeneralUtil.findLayoutID("jfmall_address_selected_activity"));
		addressDbHelper = new AddressDbHelper(this);
		addressGetIdDao = new AddressGetIdDao(this);
		cityPositioned = false;
		// Defaults to 0 and is passed to every database query, so all three wheels read from the
		// same address set.
		dbType = getIntent().getIntExtra("dbType", 0);
		showProvinceWheel = getIntent()
				.getBooleanExtra("showProWheelView", true);//是否选择省，默认为true
		locate = this.getIntent().getBooleanExtra("locate", false);//是否区域定位，默认为false
		if (locate) {
			provinceCode = getIntent().getStringExtra("provinceCode");
			cityCode = getIntent().getStringExtra("cityCode");
			areaCode = getIntent().getStringExtra("areaCode");
			provinceIndex = addressGetIdDao
					.getProvinceID(provinceCode, dbType);
			// A city code of "0" maps straight to index 0 without a lookup. The area code below is
			// handled the same way. When locate is false, all three indexes keep their default of
			// 0.
			if ("0".equals(cityCode)) {
				cityIndex = 0;
			} else {
				cityIndex = addressGetIdDao.getCityID(provinceCode, cityCode,
						dbType);
			}
			if ("0".equals(areaCode)) {
				areaIndex = 0;
			} else {
				areaIndex = addressGetIdDao.getAreaID(cityCode, areaCode,
						dbType);
			}
		}
		// Must run after dbType, locate, showProvinceWheel and the indexes are set, because
		// initWheels and the change handlers read them.
		initWheels();
		bindButtons();
	}
}
