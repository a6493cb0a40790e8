/*
 * Holds one bill row's views so BillListAddapter can reuse them. Group rows fill only the group
 * and arrow fields, and child rows fill only the child fields.
 */
package com.lanviza.cmcc.view.home.bill;

import android.widget.ImageView;
import android.widget.TextView;

public final class BillListAddapterViewHolder
{
    public ImageView bill_arrow;

    public TextView resource_name_group;

    public TextView resource_money_group;

    public TextView resource_name_child;

    public TextView resource_money_child;
    
    final BillListAddapter adapter;
    
    public BillListAddapterViewHolder(BillListAddapter adapter){
        this.adapter = adapter;
    }
}
