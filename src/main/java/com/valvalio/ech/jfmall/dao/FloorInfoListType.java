package com.valvalio.ech.jfmall.dao;

import com.google.gson.reflect.TypeToken;
import com.valvalio.ech.jfmall.entity.FloorInfoListItem;

import java.util.ArrayList;

/**
 * Subclass fixes the generic type so the mapper can build ArrayList<FloorInfoListItem>.
 */
class FloorInfoListType extends TypeToken<ArrayList<FloorInfoListItem>> {
    final ProductDetailActivityDao dao;

    FloorInfoListType(ProductDetailActivityDao dao) {
        this.dao = dao;
    }
}
