/*
 * Requests the details of one hall and passes the outcome to the detail view. The caller builds
 * the request bean, and the constructor's context is used only to create the model. On success the
 * result is cast and handed straight to the view. Business and HTTP failures reach the view
 * through their own methods.
 */
package com.lanviza.cmcc.presenter.server.hall;

import android.content.Context;

import com.lanviza.cmcc.beans.server.hall.detail.HallDetailRetBean;
import com.lanviza.cmcc.beans.server.hall.detail.HallDetailReqBean;
import com.lanviza.cmcc.model.server.hall.HallDetailModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.hall.HallDetailInf;

public class HallDetailPresenter extends BasePresenter {
	HallDetailInf shallDetailsInf;
	private HallDetailModel hallDetailModel;

	public HallDetailPresenter(Context context, HallDetailInf shallDetailsInf) {
		this.shallDetailsInf = shallDetailsInf;
		hallDetailModel = new HallDetailModel(context);
	}

	public void getHallDetail(HallDetailReqBean hallDetailReqBean) {
		hallDetailModel.getHallDetail(hallDetailReqBean,
				new PresenterCallBackInf() {

					@Override
					public void onBusinessSuccess(Object object) {
							// There is no null check here: a null result reaches setHallDetail as
							// null, and an object of another type throws ClassCastException.
							HallDetailRetBean hallDetailRetBean = (HallDetailRetBean) object;
							shallDetailsInf.setHallDetail(hallDetailRetBean);
					}

					@Override
					public void onBusinessFailure(String code, String message) {
						shallDetailsInf.onFailureShowDialog(code, message);
					}

					@Override
					public void onHttpFailure(String code, String message) {
						shallDetailsInf.onHttpFailure(code, message);
					}
				});
	}

}
