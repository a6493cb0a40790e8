/*
 * Opens the link of a text sub-category cell. The cell's id is its top-level index, and the sub
 * item is found by matching the cell's text against the names in that category's sub list.
 */
package com.valvalio.ech.jfmall.fragment.category;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.CategoryItem;
import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.util.ClickGuard;

class SubItemClickListener implements View.OnClickListener {
    final JFMallCategoryFragment fragment;

    SubItemClickListener(final JFMallCategoryFragment fr) {
        fragment = fr;
    }

    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastDoubleClick()) {
            ClickGuard.setLastClickTime(System.currentTimeMillis());
            TextView textView = (TextView) view;
            int id = view.getId();
            String clickedText = textView.getText().toString();
            Intent intent = new Intent(fragment.activity, IpuRootActivity.class);
            for (CategoryItem subCategoryItem : fragment.categoryItems.get(id).getSubItem()) {
                // The first non-empty name equal to the text wins, so of two items with the same
                // name, the earlier one's link opens. With no match, the intent starts without
                // urlStr or pageTitle.
                if (!subCategoryItem.getCategoryName().equals("") && subCategoryItem.getCategoryName().equals(clickedText)) {
                    intent.putExtra("urlStr", subCategoryItem.getCategoryLinkUrl());
                    intent.putExtra("pageTitle", subCategoryItem.getCategoryName());
                    break;
                }
            }
            fragment.startActivity(intent);
        }
        ClickGuard.setLastClickTime(System.currentTimeMillis());
    }
}
