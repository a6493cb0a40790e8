/*
 * Fetches halls near a coordinate for the map screen. getHallList puts the coordinates and a fixed
 * map type into a request bean and passes it to the model. The callback unpacks the hall list from
 * the returned bean, or forwards a failure to the view. A success with no data reaches the view
 * not at all.
 */
package com.lanviza.cmcc.presenter.server.hall;

import android.content.Context;

import com.lanviza.cmcc.beans.server.hall.map.HallOnMapInfo;
import com.lanviza.cmcc.beans.server.hall.map.HallOnMapReqBean;
import com.lanviza.cmcc.beans.server.hall.map.HallOnMapRetBean;
import com.lanviza.cmcc.model.server.hall.HallBMapModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.hall.HallBMapInf;

import java.util.List;

/**
 * 营业厅地图详情页面业务逻辑层
 * */
public class HallBMapPresenter extends BasePresenter {
	private Context context = null;
	HallBMapInf shallInf = null;
	private HallBMapModel shallModel = null;

	public HallBMapPresenter(Context context, HallBMapInf shallInf) {
		this.context = context;
		this.shallInf = shallInf;
		shallModel = new HallBMapModel(this.context);
	}

	/**
	 * The arguments come in longitude-then-latitude order, and a caller that swaps them sends
	 * swapped coordinates.
	 */
	public void getHallList(String longitude, String latitude) {
		HallOnMapReqBean bean = new HallOnMapReqBean();
		bean.setLatitude(latitude);
		bean.setLongitude(longitude);
		bean.setMapType("2");
		shallModel.getHallList(bean, new PresenterCallBackInf() {

			@Override
			public void onBusinessSuccess(Object object) {
				// If the result is null, or its hall list is null, setHallList is never called, so
				// the map keeps whatever it showed before.
				if(object != null){
					// The cast throws ClassCastException if the model hands back any other type.
					HallOnMapRetBean getBean = (HallOnMapRetBean) object;
					if(getBean.getHallList() != null){
						List<HallOnMapInfo> list = getBean.getHallList();
						shallInf.setHallList(list);
					}
				}
			}

			@Override
			public void onBusinessFailure(String code, String message) {
				shallInf.onFailureShowDialog(code, message);
			}

			@Override
			public void onHttpFailure(String code, String message) {
				shallInf.onHttpFailure(code, message);
			}
		});
	}
}
