package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class MainTransactPageActivity$2 implements AdapterView.OnItemClickListener
{
    final MainTransactPageActivity activity;

    MainTransactPageActivity$2(MainTransactPageActivity transactActivity)
    {
        activity = transactActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes businessList directly, so it must line up with the adapter's items.
        String productId = activity.businessList.get(position).getProductid();
        String productType = activity.businessList.get(position).getProducttype();
        String productName = activity.businessList.get(position).getProductname();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", productName);
        bundle.putString("productID", productId);
        bundle.putString("PAGE", "1");
        // productType must not be null. Type "0" opens BusinessTransactionActivity. Any other type
        // opens the detail page, which also receives the name under PRODUCTNAME and flag.
        if (productType.equals("0"))
        {
            activity.requestGridItem(30, null, bundle, BusinessTransactionActivity.class, null);
            return;
        } else
        {
            bundle.putString("PRODUCTNAME", productName);
            bundle.putString("flag", productName);
            activity.requestGridItem(70, null, bundle, BusinessDetilActivity.class, null);
            return;
        }
    }
}
