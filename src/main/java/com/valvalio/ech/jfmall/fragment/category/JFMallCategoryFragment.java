/*
 * Shows the sub-categories of one category as a two-level layout. onCreateView inflates the
 * layout, creates the handler, reads the categoryId and progressflag arguments and starts
 * SubCategoryLoader on a pool thread. The loader fills categoryItems and posts a load message, and
 * the handler then calls populateCategories on the UI thread. For each top-level item, that method
 * adds a bold title, a three-column grid of the sub items that have an icon, and a
 * three-cells-per-row table of those without one. Every created view takes the top-level index as
 * its id, which the click listeners use to index categoryItems.
 */
package com.valvalio.ech.jfmall.fragment.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valvalio.ech.jfmall.adapter.category.CategoryAdapter;
import com.valvalio.ech.jfmall.entity.CategoryItem;
import com.valvalio.ech.jfmall.fragment.BaseFragment;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.util.ThreadPoolManager;
import com.valvalio.ech.jfmall.utils.ScreenUtil;
import com.valvalio.ech.jfmall.view.category.CategoryGridView;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class JFMallCategoryFragment extends BaseFragment implements OnProgressCancelCallBack, SDKDialogClickListener {

    private static final String TAG = JFMallCategoryFragment.class.getSimpleName();
    private View rootView;
    private LayoutInflater inflater;
    private RelativeLayout secondCategoryLayout;
    private ScrollView subScrollView;
    /**
     * Set in onCreateView and used by the loader, the handler's dialogs and the table rows.
     */
    Context context;
    String errorMessage = null;
    /**
     * Written by SubCategoryLoader on a pool thread before it posts the load message; the handler
     * and the listeners read it on the UI thread.
     */
    List<CategoryItem> categoryItems;
    private CategoryAdapter adapter;
    private int screenWidth;
    private int itemHeight;
    private String progressFlag = "";
    private int leftWidth;
    private int rightWidth;
    private View.OnClickListener firstLevelClickListener = new FirstLevelClickListener(this);
    private View.OnClickListener subItemClickListener = new SubItemClickListener(this);
    private AdapterView.OnItemClickListener gridItemClickListener = new GridItemClickListener(this);
    Handler handler;
    String categoryId;
    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        activity = getActivity();
        screenWidth = ScreenUtil.getScreenWidth(activity);
        // The integer math multiplies before dividing: a 1080-pixel screen gives leftWidth 270,
        // rightWidth 810 and itemHeight 226800 / 640 = 354.
        leftWidth = (int) Math.round(screenWidth * 0.25);
        rightWidth = (int) Math.round(screenWidth * 0.75);

        itemHeight = screenWidth * 210 / 640;

    }

    @Override
    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        this.inflater = inflater;
        rootView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_category_fragment"), null);
        // The handler is created before getSubCategoryList starts the loader, which posts to it.
        // getArguments() must be non-null here.
        handler = new CategoryFragmentHandler(this);
        categoryId = getArguments().getString("categoryId");
        progressFlag = getArguments().getString("progressflag");
        getSubCategoryList(progressFlag);
        return rootView;
    }

    /**
     * create a gridview for second level category list
     */
    private GridView createGridView(int index, List<CategoryItem> subList) {
        // The grid's id is the top-level index, which GridItemClickListener reads from the parent
        // view.
        CategoryGridView gridView = new CategoryGridView(getActivity());
        gridView.setId(index);
        gridView.setNumColumns(3);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // adapter keeps only the adapter of the most recently built grid.
        adapter = new CategoryAdapter(getActivity(), gridView, subList);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(gridItemClickListener);
        return gridView;
    }

    private TableLayout createTableLayout(int index) {
        TableLayout tableLayout = new TableLayout(getActivity());
        tableLayout.setTag("tableLayout" + index);
        tableLayout.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tableLayout.setShrinkAllColumns(true);
        return tableLayout;
    }

    /**
     * left and top are 0 for a cell in the table's first column or first row and -1 otherwise;
     * first-level titles pass -1 and ignore both. For both kinds of view, the id is the top-level
     * index.
     */
    private TextView createTextView(boolean isFirstLevel, int index, String t, int left, int top) {
        TextView textView = new TextView(getActivity());
        textView.setId(index);
        textView.setText(t);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);


        if (!isFirstLevel) {
            textView.setOnClickListener(subItemClickListener);

            TableRow.LayoutParams parms = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Each cell has 2-pixel right and bottom margins, and left or top margins only on the
            // outer edge. The gray row background therefore shows as even 2-pixel lines between
            // and around the white cells.
            parms.setMargins(((left == 0) ? 2 : 0), ((top == 0) ? 2 : 0), 2, 2);

            textView.setBackgroundColor(getResources().getColor(android.R.color.white));
            textView.setLayoutParams(parms);
            textView.setTextSize(12);
            textView.setSingleLine(false);
            textView.setPadding(30, 50, 30, 50);


        } else {
            // Title clicks go to FirstLevelClickListener, and table-cell clicks go to
            // SubItemClickListener.
            textView.setOnClickListener(firstLevelClickListener);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // position
            textView.setPadding(0, 10, 10, 30);
            textView.setTextSize(13);
            textView.setSingleLine(true);
            textView.setTypeface(Typeface.defaultFromStyle((Typeface.BOLD)));
            textView.getPaint().setFakeBoldText(true);

        }
        return textView;
    }

    /**
     * Populate Category items to the 2-level category layout
     */
    final void populateCategories() {
        // Expects the inflated layout to hold secondCategory, sub_scrlllview and llSecondCategory.
        // It must run on the UI thread because it adds views.
        secondCategoryLayout = (RelativeLayout) rootView.findViewById(GeneralUtil.findID("secondCategory"));
        secondCategoryLayout.setPadding(30, 60, 30, 60);
        subScrollView = (ScrollView) rootView.findViewById(GeneralUtil.findID("sub_scrlllview"));
        //second level category list
        LinearLayout llSecondLevel = (LinearLayout) rootView.findViewById(GeneralUtil.findID("llSecondCategory"));
        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryItem categoryItem = categoryItems.get(i);
            TableLayout tableLayout = createTableLayout(i);

            // index, category name
            TextView textView = createTextView(true, i, categoryItem.getCategoryName(), -1, -1);
            llSecondLevel.addView(textView);
            // detect whether sub category is null
            if (null != categoryItem.getSubItem()) {
                List<CategoryItem> secondSubList = new ArrayList<>();
                List<CategoryItem> thirdSubList = new ArrayList<>();
                // items with an icon go to the grid, the others to the table
                for (CategoryItem item : categoryItem.getSubItem()) {
                    if (null != item.getCategoryIconUrl() && !item.getCategoryIconUrl().equals("")) {
                        thirdSubList.add(item);
                    } else {
                        secondSubList.add(item);
                    }
                }
                // The grid is added before the table, so icon items appear above the text cells.
                if (null != thirdSubList && thirdSubList.size() > 0) {
                    llSecondLevel.addView(createGridView(i, thirdSubList));
                }


                if (null != secondSubList && secondSubList.size() > 0) {
                    // j counts cells from 1, and lineno = j % 3 gives the column: 1 starts a new
                    // row, 2 is the middle cell and 0 is the last. For example, five items fill
                    // one row of three and one row of two.
                    int j = 1;
                    TableRow tableRow = null;
                    for (CategoryItem secondSubItem : secondSubList) {
                        int lineno = j % 3;
                        if (lineno == 1) {
                            tableRow = new TableRow(context);
                            TableRow.LayoutParams parms = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            tableRow.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
                            tableRow.setLayoutParams(parms);
                            tableLayout.addView(tableRow);
                        }


                        int left = -1, top = -1;

                        // Tracing the branches: j 1 is the top-left cell (left 0, top 0). A later
                        // j with lineno 1 starts a row (left 0). j 2 and 3 finish the first row
                        // (top 0). Every other cell gets -1 for both.
                        if (j == 1 && lineno == 1) {
                            top = 0;
                            left = 0;
                        }
                        else if (j != 1 && lineno == 1) {
                            top = -1;
                            left = 0;
                        } else if (j == lineno || (j == 3 && lineno ==0 )){
                            top = 0;
                            left = -1;
                        }
                        else {
                            top = -1;
                            left = -1;
                        }

                        tableRow.addView(createTextView(false, i, secondSubItem.getCategoryName(), left, top));
                        j++;
                    }
                    // The table is added only when at least one sub item has no icon.
                    llSecondLevel.addView(tableLayout);
                }
            }
        }
        llSecondLevel.setFocusableInTouchMode(true);
        llSecondLevel.setFocusable(true);
        // Closes the progress dialog shown by getSubCategoryList.
        ModuleInterface.getInstance().dismissProgressDialog();
    }

    /**
     * Shows the progress dialog only when sFlag is exactly empty, then hands the loader to the
     * shared thread pool and returns at once. A null sFlag throws NullPointerException at equals,
     * and context must already be set.
     */
    public void getSubCategoryList(String sFlag) {

        if (sFlag.equals("")) {

            ModuleInterface.getInstance().showProgressDialog(context, this);
        }

        ThreadPoolManager.getInstance().getThreadPool().execute(new SubCategoryLoader(this));
    }

    /**
     * Cancelling the progress dialog does nothing here, and nothing here stops the loader.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Dialog button clicks, including those from the handler's error dialogs, are ignored whatever
     * their tag.
     */
    @Override
    public void leftButtonClick(String tag) {

    }

    @Override
    public void rightButtonClick(String tag) {

    }

}
