package com.valvalio.ech.jfmall.dao;

import com.google.gson.reflect.TypeToken;
import com.valvalio.ech.jfmall.entity.ICanSimpleProduct;

import java.util.ArrayList;

/**
 * Subclass fixes the generic type so the mapper can build ArrayList<ICanSimpleProduct>.
 */
class ICanExchangeWareListType extends TypeToken<ArrayList<ICanSimpleProduct>> {
    final ProductDetailActivityDao dao;

    ICanExchangeWareListType(ProductDetailActivityDao dao) {
        this.dao = dao;
    }
}
