/*
 * Presents a product list as an endless column of rows, each a NoTouchGridView showing three
 * consecutive products and wrapping back to the start of the list. getCount reports
 * Integer.MAX_VALUE when products exist. getView gets the row's three products from getRowProducts
 * and binds them through a new ICanRowAdapter, reusing the inflated grid through ICanHolder. The
 * shared item-click listener is set on each grid, and the row position is stored on the grid under
 * a resource-id tag key.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.valvalio.ech.jfmall.entity.ICanSimpleProduct;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.view.NoTouchGridView;

import java.util.ArrayList;
import java.util.List;

public class ICanProductAdapter extends BaseAdapter {
    private Context context;
    private List<ICanSimpleProduct> products;
    private LayoutInflater inflater;
    private AdapterView.OnItemClickListener itemClickListener;

    public ICanProductAdapter(Context context, List<ICanSimpleProduct> products, AdapterView.OnItemClickListener itemClickListener) {
        this.context = context;
        this.products = products;
        inflater = LayoutInflater.from(context);
        this.itemClickListener = itemClickListener;
    }


    // Three products per row, wrapping around the product list
    private List<ICanSimpleProduct> getRowProducts(int row) {
        List<ICanSimpleProduct> rowProducts = new ArrayList<ICanSimpleProduct>();
        // With 5 products, row 2 starts at 6 and takes indices 6 % 5 = 1, then 2 and 3. A list
        // shorter than three repeats items within a row: 2 products give row 0 as indices 0, 1, 0.
        long rowCount = row * 3;
        int i = 0;
        while (i < 3) {
            // The modulo needs a non-empty list; getCount reports 0 rows for an empty one, so
            // getView never asks for a row then.
            int index = (int) (rowCount % products.size());
            rowProducts.add(products.get(index));
            i++;
            rowCount++;
        }
        return rowProducts;
    }

    // Endless list: rows repeat over the products
    @Override
    public int getCount() {
        return products.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ICanHolder canHolder;
        if (convertView == null) {
            canHolder = new ICanHolder(this);
            convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_ican_item_new"), null, false);
            canHolder.gridView = (NoTouchGridView) convertView;
            convertView.setTag(canHolder);
        } else {
            canHolder = (ICanHolder) convertView.getTag();
        }

        List<ICanSimpleProduct> rowProducts = getRowProducts(position);
        if (rowProducts.size() > 0) {
            ICanRowAdapter rowAdapter = new ICanRowAdapter(this, context, GeneralUtil.findLayoutID("jfmall_home_ican_item_layout"), rowProducts);
            canHolder.gridView.setAdapter(rowAdapter);
            // The listener is attached only on the first bind of a grid; reused grids keep it.
            if (canHolder.gridView.getOnItemClickListener() == null) {
                canHolder.gridView.setOnItemClickListener(itemClickListener);
            }
        }

        int key = GeneralUtil.findID("jfmall_ican_product_position");
        canHolder.gridView.setTag(key, position);

        return convertView;
    }

}
