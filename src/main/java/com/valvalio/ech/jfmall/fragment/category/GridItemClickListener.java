/*
 * Opens the link of an icon sub-category tapped in a grid. The grid's id is the top-level index,
 * and the tapped position is mapped back to a CategoryItem by rebuilding the icon-only list.
 */
package com.valvalio.ech.jfmall.fragment.category;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.entity.CategoryItem;
import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final JFMallCategoryFragment fragment;

    GridItemClickListener(final JFMallCategoryFragment fr) {
        fragment = fr;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ClickGuard.isFastDoubleClick()) {
            ClickGuard.setLastClickTime(System.currentTimeMillis());
            int index = parent.getId();
            // the grid only shows the sub items that have an icon
            List<CategoryItem> iconItems = new ArrayList<>();
            // This filter must match the one populateCategories uses to build the grid adapter's
            // list, or positions would point at the wrong item. For example, sub items [A with no
            // icon, B, C] give [B, C], so position 1 opens C.
            for (CategoryItem item : fragment.categoryItems.get(index).getSubItem()) {
                if (null != item.getCategoryIconUrl() && !item.getCategoryIconUrl().equals("")) {
                    iconItems.add(item);
                }
            }
            String url = iconItems.get(position).getCategoryLinkUrl();
            String pageTitle = iconItems.get(position).getCategoryName();
            Intent intent = new Intent(fragment.activity, IpuRootActivity.class);
            intent.putExtra("urlStr", url);
            intent.putExtra("pageTitle", pageTitle);
            fragment.startActivity(intent);
        }
        ClickGuard.setLastClickTime(System.currentTimeMillis());
    }
}
