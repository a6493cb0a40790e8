/*
 * Binds the three products of one ICanProductAdapter row into its grid, using BaseListAdapter with
 * the given item layout. bindView puts each product's main picture URL into the image view. It
 * puts the getUserBrandValue text, computed with the inherited context, into the score text view.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.content.Context;

import com.valvalio.ech.jfmall.adapter.BaseListAdapter;
import com.valvalio.ech.jfmall.adapter.ViewHolder;
import com.valvalio.ech.jfmall.entity.ICanSimpleProduct;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

import java.util.List;

class ICanRowAdapter extends BaseListAdapter<ICanSimpleProduct> {

    final ICanProductAdapter adapter;

    ICanRowAdapter(ICanProductAdapter adapter, Context context, int layoutId, List<ICanSimpleProduct> datas) {
        super(context, layoutId, datas);
        this.adapter = adapter;
    }

    @Override
    protected void bindView(ViewHolder holder, ICanSimpleProduct item) {
        holder.setImageUrl(GeneralUtil.findID("subject_item_image"), item.getMainPicFile());
        holder.setText(GeneralUtil.findID("subject_item_score"), item.getUserBrandValue(context));
    }

}
