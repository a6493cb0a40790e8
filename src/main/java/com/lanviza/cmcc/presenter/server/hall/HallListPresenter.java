/*
 * Loads the hall list for a city, by keyword and by the user's coordinates, page by page. Both
 * list methods first turn the city name into province and city codes via getCode, a query on the
 * local city table. They then add the search fields and send the request to the model. On success
 * the first page goes to setShallList and later pages go to setMoreShallList. Failures reach the
 * view the same way in both cases.
 */
package com.lanviza.cmcc.presenter.server.hall;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.beans.server.hall.list.HallOnListReqBean;
import com.lanviza.cmcc.model.server.hall.HallListModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.hall.HallInf;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.List;

/**
 * 营业厅列表页面业务逻辑层
 * */
public class HallListPresenter extends BasePresenter {
	private Context context = null;
	HallInf shallInf = null;
	private HallListModel shallModel = null;

	public HallListPresenter(Context context, HallInf shallInf) {
		this.context = context;
		this.shallInf = shallInf;
		shallModel = new HallListModel(this.context);
	}

	/**
	 * 
	 * @param cityName
	 * @param searchContent
	 * @param longitude
	 * @param latitude
	 * @param page
	 * @param unit
	 * */
	public void getShallList(String cityName, String searchContent,
			String longitude, String latitude, int page, int unit) {
		// 网络访问
		HallOnListReqBean bean = getCode(cityName);
		// The codes set by getCode stay in the bean, and are also passed to the model on their own
		// after the callback.
		bean.setKeyWord(searchContent);
		bean.setLongitude(longitude);
		bean.setLatitude(latitude);
		// page and unit are sent as text, so page 3 becomes "3".
		bean.setPage(page + "");
		bean.setUnit(unit + "");
		shallModel.getShallList(bean, new PresenterCallBackInf() {

			@Override
			public void onBusinessSuccess(Object object) {
				shallInf.setShallList(object);
			}

			@Override
			public void onBusinessFailure(String code, String message) {
				shallInf.onFailureShowDialog(code, message);
			}

			@Override
			public void onHttpFailure(String code, String message) {
				shallInf.onHttpFailure(code, message);
			}
		}, bean.getProvinceCode(), bean.getCityCode(), page);
	}

	/**
	 * 
	 * @param cityName
	 * @param searchContent
	 * @param longitude
	 * @param latitude
	 * @param page
	 * @param unit
	 * */
	public void getMoreShallList(String cityName, String searchContent,
			String longitude, String latitude, int page, int unit) {
		// 网络访问
		HallOnListReqBean bean = getCode(cityName);
		// Apart from the success target, this request is built exactly as in getShallList.
		bean.setKeyWord(searchContent);
		bean.setLongitude(longitude);
		bean.setLatitude(latitude);
		bean.setPage(page + "");
		bean.setUnit(unit + "");
		shallModel.getShallList(bean, new PresenterCallBackInf() {

			@Override
			public void onBusinessSuccess(Object object) {
				shallInf.setMoreShallList(object);
			}

			@Override
			public void onBusinessFailure(String code, String message) {
				shallInf.onFailureShowDialog(code, message);
			}

			@Override
			public void onHttpFailure(String code, String message) {
				shallInf.onHttpFailure(code, message);
			}
		}, bean.getProvinceCode(), bean.getCityCode(), page);
	}

	/**
	 * A null proCityName throws NullPointerException at the first replaceAll, before any query
	 * runs.
	 */
	public HallOnListReqBean getCode(String proCityName) {
		HallOnListReqBean bean = new HallOnListReqBean();

		// strip the "市" suffix and quotes before querying the city table
		proCityName = proCityName.replaceAll(
				"\u5e02", "").replaceAll("'",
				"");

		// Matches either the Chinese or the English city name. Since no wildcard is added, like
		// behaves as a whole-name match, not a substring search. Rows come back sorted by English
		// name.
		List<ProCityBean> proCityList = CommonDbUtils.getInstance(mContext)
				.findAll(
						Selector.from(ProCityBean.class).where("CityName", "like", proCityName)
								.or("CityEnglishName", "like", proCityName)
								.orderBy("cityEnglishName"));
		if (proCityList != null && !proCityList.isEmpty()) {
			// Each matching row overwrites both codes, so with several matches the last row wins.
			for (int i = 0; i < proCityList.size(); i++) {
				// Because of the orderBy, the codes come from the matching row whose English name
				// sorts last.
				bean.setProvinceCode(proCityList.get(i).getProviceCode());

				bean.setCityCode(proCityList.get(i).getCityCode());
			}
		} else {
			// A null or empty query result gets these fallback codes.
			bean.setProvinceCode("9999");
			bean.setCityCode("0000");
		}
		// The returned bean carries only the two codes, and callers fill in the other fields.
		return bean;
	}
}
