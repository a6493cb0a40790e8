package com.valvalio.ech.jfmall.dao;

import com.google.gson.reflect.TypeToken;
import com.valvalio.ech.jfmall.entity.HomeTurnListItem;

import java.util.ArrayList;

/**
 * Subclass fixes the generic type so the mapper can build ArrayList<HomeTurnListItem>.
 */
class TurnImageListType extends TypeToken<ArrayList<HomeTurnListItem>> {
    final ProductDetailActivityDao dao;

    TurnImageListType(ProductDetailActivityDao dao) {
        this.dao = dao;
    }
}
