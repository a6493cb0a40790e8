/*
 * Fetches the sub-category list for fragment.categoryId on a pool thread, stores it in
 * categoryItems and then posts LOAD_CATEGORY_FRAG_DATA to the fragment's handler.
 */
package com.valvalio.ech.jfmall.fragment.category;

import com.valvalio.ech.jfmall.dao.CategoryService;
import com.valvalio.ech.jfmall.utils.Global;

class SubCategoryLoader implements Runnable {
    final JFMallCategoryFragment fragment;
    SubCategoryLoader(final JFMallCategoryFragment fr) {
        this.fragment = fr;
    }
    @Override
    public void run() {
        try {
            CategoryService service = new CategoryService();
            fragment.categoryItems = service.getSubCategory(fragment.context, fragment.handler, fragment.categoryId);
            fragment.handler.obtainMessage(Global.LOAD_CATEGORY_FRAG_DATA).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
