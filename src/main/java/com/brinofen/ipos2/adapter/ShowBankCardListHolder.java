/*
 * Binds one row of the bank card type list shown by KJShowBankCardListActivity. The constructor
 * finds the row's views by resource name and attaches a click listener. setHolderView stores the
 * row's card-type item and the order request, and fills in the bank name. A click logs a debit or
 * credit event, then opens KJAddBankCardActivity carrying both stored objects. setHolderView must
 * run before the row is clicked, because the click handler reads the fields that setHolderView
 * sets.
 */
package com.brinofen.ipos2.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.activity.KJAddBankCardActivity;
import com.brinofen.ipos2.activity.KJShowBankCardListActivity;
import com.brinofen.ipos2.adapter.vo.AddShowBankListItemVo;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.StringUtil;
import com.brinofen.ipos2.util.UEProbAgentUtil;

public class ShowBankCardListHolder {
    private KJShowBankCardListActivity showAddBankListActivity;
    private RelativeLayout relativieLayoutPaymentItem;
    private TextView textViewshowbanknamme;
    private TextView showbankType;
    private PayOrderReqBean payOrderReqBean;
    AddShowBankListItemVo payTypeVo;

    /**
     * Each child view is found by its resource name through Resource.getIdByName, so the row
     * layout has to provide the names relativieLayoutshowbankItem, textViewshowbanknamme and
     * showbanklistType. The click listener goes on the whole item layout.
     */
    public ShowBankCardListHolder(
            KJShowBankCardListActivity  showAddBankListActivity, View rowView) {
        this.showAddBankListActivity = showAddBankListActivity;
        relativieLayoutPaymentItem = (RelativeLayout) rowView
                .findViewById(Resource.getIdByName(
                        showAddBankListActivity.getApplicationContext(),"relativieLayoutshowbankItem"));
        textViewshowbanknamme = (TextView) rowView
                .findViewById(Resource.getIdByName(
                        showAddBankListActivity.getApplicationContext(), "textViewshowbanknamme"));
        showbankType = (TextView) rowView
                .findViewById(Resource.getIdByName(
                        showAddBankListActivity.getApplicationContext(), "showbanklistType"));
        relativieLayoutPaymentItem
                .setOnClickListener(layoutClickListener);
    }

    /**
     * Called on every bind, and it overwrites the stored item and order, so a reused row's click
     * acts on the latest data. The type label is always cleared to empty. The bank name view gets
     * a fixed width, computed from 185 by StringUtil.dip2px, and a wrap-content height.
     */
    public void setHolderView(AddShowBankListItemVo payType, PayOrderReqBean payOrderReqBean) {
        this.payOrderReqBean = payOrderReqBean;
        this.payTypeVo = payType;

        textViewshowbanknamme.setText(payType.getPayBankName());

        if ("1".equals(payType.getPayCardType())) {
        }

        showbankType.setText("");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(StringUtil.dip2px(showAddBankListActivity, 185), LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewshowbanknamme.setLayoutParams(params);

    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor attaches it. It reads payTypeVo when the click happens, not when the listener is
     * created.
     */
    private View.OnClickListener layoutClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            gobackToMiniPaymentActivity(payTypeVo);
        }
    };

    /**
     * 记录埋点后跳转到添加银行卡界面
     *
     * @param payTypeVo 选中的银行卡类型
     */
    final void gobackToMiniPaymentActivity(AddShowBankListItemVo payTypeVo) {
        // Only the card type "0" logs the debit event; every other value logs the credit event.
        if (payTypeVo.getPayCardType().equals("0")) {
            UEProbAgentUtil.onEvent(showAddBankListActivity,"Andr-ips_AddCardDebit");
        } else {
            UEProbAgentUtil.onEvent(showAddBankListActivity,"Andr-ips_AddCardCredit");
        }

        // The receiving activity has to read the extras under exactly these key names,
        // "payOrderReqBean" and "AddShowBankListItemVo".
        Intent intent = new Intent(showAddBankListActivity,
                KJAddBankCardActivity.class);
        intent.putExtra("payOrderReqBean", payOrderReqBean);
        intent.putExtra("AddShowBankListItemVo", payTypeVo);
        showAddBankListActivity.startActivity(intent);
    }

}
