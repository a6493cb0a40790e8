package com.valvalio.ech.jfmall.personal;

import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.dao.ConfirmOrderActivityDao;
import com.valvalio.ech.jfmall.dao.PushOrderActivityDao;
import com.valvalio.ech.jfmall.entity.AddressModel;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.SimpleProductModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Exchanges the checked rows, each as one order: the exchange terms and default address (zjdh),
 * the confirmation code (fsdxqrm), the order (ddqr); the ordered rows leave the cart (what=3).
 */
class CartConfirmListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	CartConfirmListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.getState().contains(true)) {
			ModuleInterface.getInstance().showToast(activity, "请选择要兑换的礼品", 0);
			return;
		}
		final List<SimpleProductModel> checked = new ArrayList<>();
		for (int i = 0; i < activity.itemCount; i++) {
			if (activity.checkedStates.get(i))
				checked.add(activity.cartItems.get(i));
		}
		ModuleInterface.getInstance().showProgressDialog(activity, activity.progressCancelCallback);
		new Thread() {
			@Override
			public void run() {
				UserModel user = GlobalUtil.getInstance(activity).user;
				PushOrderActivityDao pushDao = new PushOrderActivityDao();
				JSONArray ordered = new JSONArray();
				for (SimpleProductModel item : checked) {
					JSONObject terms = pushDao.getDefaultAddr(activity, activity.updateHandler, user, item.getProduct_id());
					if (terms == null || !terms.has("sessionKey"))
						break;
					String code = pushDao.sendMessage(activity, activity.updateHandler, user);
					ProductModel product = new ProductModel();
					product.setProduct_id(item.getProduct_id());
					if (new ConfirmOrderActivityDao().confirmOrder(activity, activity.updateHandler, product,
							(AddressModel) terms.opt("addressModel"), code, terms.optString("sessionKey"), "",
							String.valueOf(item.getProduct_num()), null) == null)
						break;
					ordered.put(item.getProduct_cartId());
				}
				if (ordered.length() > 0 && activity.cartDao.deleteItems(activity, activity.updateHandler, ordered))
					activity.updateHandler.sendEmptyMessage(3);
			}
		}.start();
	}
}
