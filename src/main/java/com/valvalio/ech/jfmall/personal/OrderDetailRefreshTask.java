package com.valvalio.ech.jfmall.personal;

import android.view.View;
import android.widget.TextView;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.entity.ProductModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the fetched order: number, time, points, postage, invoice, receiver, and one line a ware of
 * its packages, which opens the ware's page.
 */
class OrderDetailRefreshTask implements Runnable {
	final OrderDetailActivity activity;

	OrderDetailRefreshTask(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.orderIdText.setText((String) activity.params.get("ordSeq"));
		activity.timeText.setText((String) activity.params.get("ordOprTime"));
		activity.totalPriceText.setText((String) activity.params.get("orderSumPoint"));
		activity.deliverText.setText((String) activity.params.get("orderDeliverSumFee"));
		String invoice = (String) activity.params.get("invoiceTitle");
		activity.invoiceText.setText(invoice);
		activity.invoiceLayout.setVisibility(invoice == null || invoice.length() == 0 ? View.GONE : View.VISIBLE);
		boolean receiver = Boolean.TRUE.equals(activity.params.get("visible"));
		activity.receiverLayout.setVisibility(receiver ? View.VISIBLE : View.GONE);
		if (receiver) {
			activity.receiverNameText.setText((String) activity.params.get("cusName"));
			activity.receiverPhoneText.setText((String) activity.params.get("cusTel"));
			activity.addressText.setText((String) activity.params.get("cusAddress"));
		}
		activity.detailArray = (JSONArray) activity.params.get("packageList");
		activity.detailList.removeAllViews();
		for (int i = 0; i < activity.detailArray.length(); i++) {
			final JSONObject ware = activity.detailArray.optJSONObject(i);
			TextView line = new TextView(activity);
			line.setPadding(0, 12, 0, 12);
			line.setText(ware.optString("wareName") + " × " + ware.optString("amount"));
			line.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.product = new ProductModel();
					activity.product.setProduct_id(ware.optString("wareId"));
					activity.openProductDetail();
				}
			});
			activity.detailList.addView(line);
		}
		activity.errorLayout.setVisibility(View.GONE);
		activity.scrollView.setVisibility(View.VISIBLE);
	}
}
