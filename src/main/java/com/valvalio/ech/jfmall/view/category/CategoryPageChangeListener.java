package com.valvalio.ech.jfmall.view.category;

import android.support.v4.view.ViewPager;

public interface CategoryPageChangeListener extends ViewPager.OnPageChangeListener {
}
