/*
 * Applies the ticket checkbox to the payment activity's state and to STORE_BEAN: it sets
 * useTicket, the activity's amount and isTicketAll, and moneyNeedToAdd, and for the add-bank-card
 * pay type shows or hides the password block and tips. Checking lets the selected tickets cover
 * all or part of orderMoney. Unchecking charges the order in full elsewhere, or re-checks the box
 * when there is no bound card and too little balance.
 */
package com.brinofen.ipos2.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.util.Global;

class TicketsPayCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final MinimumPaymentActivity activity;

  TicketsPayCheckedChangeListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked == true)
    {
      IPOSApplication.STORE_BEAN.useTicket = true;
      if ((MinimumPaymentActivity.minimumPayType != null) && (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(MinimumPaymentActivity.minimumPayType)))
      {
        // Confirm stays disabled until isPswSix says six characters were typed.
        this.activity.payment_includepwd.setVisibility(View.VISIBLE);
        if (this.activity.isPswSix)
          this.activity.payment_determin.setEnabled(true);
        else
          this.activity.payment_determin.setEnabled(false);
        this.activity.payment_addTips.setVisibility(View.VISIBLE);
        this.activity.noNeedPwd = false;
      }
      // ticketCanUse is read only after autoSelectTickes has run.
      IPOSApplication.autoSelectTickes();
      // Partial cover: with orderMoney 1000 and ticketCanUse 300, amount becomes 300 and
      // moneyNeedToAdd 700, and the pay type is left as it was.
      if (IPOSApplication.STORE_BEAN.ticketCanUse < this.activity.orderMoney)
      {
        this.activity.isTicketAll = false;
        this.activity.amount = IPOSApplication.STORE_BEAN.ticketCanUse;
        IPOSApplication.STORE_BEAN.moneyNeedToAdd = (this.activity.orderMoney - this.activity.amount);
        return;
      }
      // Full cover, including ticketCanUse equal to orderMoney: with 1200 against 1000, tickets
      // become the pay type, amount is capped at 1000 and nothing is left to add.
      MinimumPaymentActivity.minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET;
      this.activity.isTicketAll = true;
      this.activity.amount = this.activity.orderMoney;
      IPOSApplication.STORE_BEAN.moneyNeedToAdd = 0L;
      this.activity.updatePayType();
      return;
    }
    IPOSApplication.STORE_BEAN.useTicket = false;
    this.activity.amount = 0L;
    this.activity.isTicketAll = false;
    if ((MinimumPaymentActivity.minimumPayType != null) && (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(MinimumPaymentActivity.minimumPayType)))
    {
      // No password is needed, so confirm is enabled at once.
      this.activity.payment_includepwd.setVisibility(View.GONE);
      this.activity.payment_determin.setEnabled(true);
      this.activity.payment_addTips.setVisibility(View.GONE);
      this.activity.noNeedPwd = true;
    }
    // When tickets alone could pay, a bound card or a balance of at least orderMoney lets the
    // whole order be charged without tickets.
    if (IPOSApplication.STORE_BEAN.ticketCanUse >= this.activity.orderMoney)
    {
      if ((this.activity.checkCardBind()) || (IPOSApplication.STORE_BEAN.moneyInAccount >= this.activity.orderMoney))
      {
        IPOSApplication.STORE_BEAN.moneyNeedToAdd = this.activity.orderMoney;
        this.activity.amount = 0L;
        this.activity.updatePayType();
        return;
      }
      // No bound card and not enough balance: keep the tickets selected and offer to add a card
      this.activity.checkBoxTicketsPay.setChecked(true);
      // setChecked(true) changes the state, so this listener has already run again through the
      // ticket branch before showAddKJCard is called.
      this.activity.showAddKJCard();
      return;
    }
    // Tickets could not cover the order anyway, so the full orderMoney is to be added; amount
    // stays 0 from above.
    IPOSApplication.STORE_BEAN.moneyNeedToAdd = this.activity.orderMoney;
  }
}
