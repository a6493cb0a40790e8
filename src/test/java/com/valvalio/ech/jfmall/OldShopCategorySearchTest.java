package com.valvalio.ech.jfmall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvalio.ech.jfmall.category.BrandCategoryActivity;
import com.valvalio.ech.jfmall.category.CategoryActivity;
import com.valvalio.ech.jfmall.category.CategoryPartActivity;
import com.valvalio.ech.jfmall.category.NewBrandCategoryActivity;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.product.ProductListActivity;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.search.KeywordSearchActivity;
import com.valvalio.ech.jfmall.search.SearchMenuActivity;
import com.valvalio.ech.jfmall.search.SearchResultActivity;
import com.valvalio.ech.jfmall.utils.KeywordsFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static host.Finger.tap;
import static com.valvalio.ech.jfmall.JFMallTest.tapRow;
import static com.valvalio.ech.jfmall.JFMallTest.waitFor;
import static com.valvalio.ech.jfmall.OldShopTest.start;
import static com.valvalio.ech.jfmall.OldShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older shop's search and category screens, started as the manifest declares them, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text has its real width, as a finger finds it
public class OldShopCategorySearchTest {

    @Before
    public void freshMall() throws Exception {
        new JFMallTest().freshMall();
    }

    /** The results screen the intent opens, once its first page has come. */
    static ListView results(Intent intent) throws Exception {
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        Activity results = start(SearchResultActivity.class, intent);
        final ListView wares = results.findViewById(GeneralUtil.findID("product_list"));
        waitFor(() -> wares.getFooterViewsCount() == 0);
        return wares;
    }

    @Test
    public void theSearchFormFindsTheWaresOfNameBrandAndPointRange() throws Exception {
        Activity menu = start(SearchMenuActivity.class, new Intent());
        ((EditText) menu.findViewById(GeneralUtil.findID("ware_name"))).setText("手机");
        ((Spinner) menu.findViewById(GeneralUtil.findID("user_brand_spinner"))).setSelection(1); // 全球通, the one brand of the phone
        ((Spinner) menu.findViewById(GeneralUtil.findID("point_range_spi"))).setSelection(7);
        tap(menu.findViewById(GeneralUtil.findID("search_btn")));
        ListView wares = results(shadowOf(menu).getNextStartedActivity());
        assertEquals(1, wares.getCount());
        assertEquals("智能手机", ((ProductModel) wares.getItemAtPosition(0)).getProduct_name());
    }

    @Test
    public void theResultsPageAndSortByPointsOneWayThenTheOther() throws Exception {
        Activity menu = start(SearchMenuActivity.class, new Intent());
        tap(menu.findViewById(GeneralUtil.findID("search_btn")));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        final ListView wares = results(intent);
        View byPoints = ((View) wares.getParent()).findViewById(GeneralUtil.findID("sort_button_left"));
        tap(byPoints);
        waitFor(() -> wares.getFooterViewsCount() == 0 && wares.getCount() == 10);
        assertEquals("10元话费", ((ProductModel) wares.getItemAtPosition(0)).getProduct_name());
        java.lang.reflect.Field listener = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) listener.get(wares);
        scroll.onScroll(wares, 0, 10, 10); // the user scrolls to the end of the first page
        scroll.onScrollStateChanged(wares, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> wares.getFooterViewsCount() == 0 && wares.getCount() == 18);
        assertEquals("智能手机", ((ProductModel) wares.getItemAtPosition(17)).getProduct_name());
        tap(byPoints);
        waitFor(() -> wares.getFooterViewsCount() == 0 && wares.getCount() == 10);
        assertEquals("智能手机", ((ProductModel) wares.getItemAtPosition(0)).getProduct_name());
    }

    @Test
    public void aNameWithForbiddenSignsIsRefusedAndAnUnknownOneFindsNothing() throws Exception {
        Activity menu = start(SearchMenuActivity.class, new Intent());
        EditText name = menu.findViewById(GeneralUtil.findID("ware_name"));
        name.setText("杯#");
        tap(menu.findViewById(GeneralUtil.findID("search_btn")));
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("格式不正确"));

        name.setText("没有的礼品");
        tap(menu.findViewById(GeneralUtil.findID("search_btn")));
        ListView wares = results(shadowOf(menu).getNextStartedActivity());
        assertEquals(View.GONE, wares.getVisibility());
    }

    @Test
    public void aTappedKeywordOfTheCloudIsSearchedFor() throws Exception {
        Activity cloud = start(KeywordSearchActivity.class, new Intent().putExtra("title", "摇一摇"));
        KeywordsFlow flow = cloud.findViewById(GeneralUtil.findID("keywordsFlow"));
        assertEquals(10, flow.getChildCount());
        TextView word = (TextView) flow.getChildAt(0);
        tap(word);
        Intent intent = shadowOf(cloud).getNextStartedActivity();
        assertEquals(word.getText().toString().trim(), intent.getStringExtra("wareName"));
        results(intent);
    }

    @Test
    public void theCategoriesListTheFirstLevelAndATapOpensTheCategorysParts() throws Exception {
        Activity categories = start(CategoryActivity.class, new Intent());
        final ListView rows = categories.findViewById(GeneralUtil.findID("category_list"));
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals(View.GONE, categories.findViewById(GeneralUtil.findID("refresh_category")).getVisibility());
        tapRow(rows, 1);
        Intent parts = shadowOf(categories).getNextStartedActivity();
        assertEquals(CategoryPartActivity.class.getName(), parts.getComponent().getClassName());
        assertEquals("家居", text(start(CategoryPartActivity.class, parts), "titleText"));
    }

    @Test
    public void categoriesThatFailToLoadSaySoAndTheRefreshButtonLoadsThem() throws Exception {
        String server = System.getProperty("mc10086.server");
        System.setProperty("mc10086.server", "http://127.0.0.1:1");
        Activity categories;
        try {
            categories = start(CategoryActivity.class, new Intent());
            waitFor(() -> "网络无法连接".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } finally {
            System.setProperty("mc10086.server", server);
        }
        final ListView rows = categories.findViewById(GeneralUtil.findID("category_list"));
        assertEquals(View.VISIBLE, categories.findViewById(GeneralUtil.findID("refresh_category")).getVisibility());
        tap(categories.findViewById(GeneralUtil.findID("refresh_button")));
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
    }

    @Test
    public void theBrandsOfTheUsersBrandAndTheBrandGridOpenTheirWares() throws Exception {
        Activity brands = start(BrandCategoryActivity.class, new Intent());
        final ListView rows = brands.findViewById(GeneralUtil.findID("brand_category_list"));
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        tapRow(rows, 0);
        Intent parts = shadowOf(brands).getNextStartedActivity();
        assertEquals(CategoryPartActivity.class.getName(), parts.getComponent().getClassName());
        assertEquals("优品数码", parts.getStringExtra("name"));

        Activity grid = start(NewBrandCategoryActivity.class, new Intent());
        final GridView cells = grid.findViewById(GeneralUtil.findID("brand_category_list"));
        waitFor(() -> cells.getAdapter().getCount() == 3);
        tapRow(cells, 1);
        Intent wares = shadowOf(grid).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), wares.getComponent().getClassName());
        assertEquals("B2", wares.getStringExtra("wareBrandId"));
        final ListView list = start(ProductListActivity.class, wares).findViewById(GeneralUtil.findID("product_list"));
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("保温杯", ((ProductModel) list.getItemAtPosition(0)).getProduct_name());
    }
}
