/*
 * Opens the link of a top-level category when its title is tapped. The title view's id is the
 * category's index in fragment.categoryItems, so that category's link and name go to
 * IpuRootActivity as urlStr and pageTitle.
 */
package com.valvalio.ech.jfmall.fragment.category;

import android.content.Intent;
import android.view.View;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.util.ClickGuard;

class FirstLevelClickListener implements View.OnClickListener {
    final JFMallCategoryFragment fragment;

    FirstLevelClickListener(final JFMallCategoryFragment fr) {
        fragment = fr;
    }

    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastDoubleClick()) {
            ClickGuard.setLastClickTime(System.currentTimeMillis());
            int id = view.getId();
            Intent intent = new Intent(fragment.activity, IpuRootActivity.class);
            intent.putExtra("urlStr", fragment.categoryItems.get(id).getCategoryLinkUrl());
            intent.putExtra("pageTitle", fragment.categoryItems.get(id).getCategoryName());
            fragment.startActivity(intent);
        }
        // The click time is recorded again outside the check, so suppressed clicks also update the
        // stored time.
        ClickGuard.setLastClickTime(System.currentTimeMillis());
    }
}
