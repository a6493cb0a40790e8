/*
 * Provides a base detail screen with a title bar and a content area that switches between loading,
 * load error, no data and normal content. onCreate inflates the shared template and looks up the
 * title buttons and state views, so the other methods depend on it having run first. Subclasses
 * add a layout through setContentViewItem, then call the show methods to change state. pageState
 * records the current state, so a tap on the default page retries through the registered
 * RefreshPageListener only after a load error.
 */
package com.lanviza.cmcc.view;

import com.lanviza.cmcc.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.cmcc.base.BaseActivity;
import com.lanviza.cmcc.core.util.GcMemoryUtil;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.sdk.module.ModuleInterface;

public class UIDetailActivity extends BaseActivity implements OnClickListener, UIDetailBaseInf {
    /**
     * 页面状态类型
     */
    private int STATE_PROGRESS = 1;   /** 进度条 */
    /**
     * These state codes are stored in pageState; only the load-error value is tested, in onClick.
     */
    private int STATE_LOADERROR = 2;  /** 程序错误 */
    private int STATE_NORMAL = 3;     /** 加载完成 */
    private int STATE_NO_DATA = 4;    /** 加载无数据 */

    /**
     * 页面状态资源
     */
    private View progressPage;
    /**
     * Overlay shown instead of the content in the progress, error and no-data states; it is also
     * the tap target for retry.
     */
    private View defaultPage;
    private View loadError;
    private View noData;
    public Context mContext;
    private TextView nodataMsgTxt;

    private LinearLayout contentView;
    
    private TextView showErrorInfo = null;
    
	/**
	 * Last layout inflated by setContentViewItem(int); onDestroy hands it to GcMemoryUtil, and it
	 * stays null if only the View overload was used.
	 */
	private View childView ;
    /**
     * title上的各种view
     */
    protected Button titleCloseBtn;
    protected Button titleBackBtn;
    public Button titleShareBtn;
    protected Button titleCollectBtn;
    protected TextView titleName;
    /**
     * 页面状态
     */
    private int pageState;

    /**
     * 刷新页面接口
     */
    public interface RefreshPageListener {
        void refresh();
    }

    private RefreshPageListener refreshListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_detail_template);
        mContext = this;
        // The casts assume these ids in ui_detail_template are Buttons and TextViews; another
        // widget type would throw ClassCastException.
        titleBackBtn = (Button)findViewById(R.id.n_back);
        titleCloseBtn = (Button)findViewById(R.id.n_close);
        titleShareBtn = (Button)findViewById(R.id.n_share);
        titleCollectBtn = (Button)findViewById(R.id.n_collect);
        titleName = (TextView)findViewById(R.id.n_name);

        contentView = (LinearLayout)findViewById(R.id.content);
        defaultPage = findViewById(R.id.default_page);
        progressPage = findViewById(R.id.progress_page);
        loadError = findViewById(R.id.load_error);
        showErrorInfo = (TextView)findViewById(R.id.show_error_info);
        noData = findViewById(R.id.nodata_page);
        nodataMsgTxt = (TextView)findViewById(R.id.nodata_msg_txt);

        // Only the default page, close and back buttons use this activity as listener; share and
        // collect are wired later by their own setters.
        defaultPage.setOnClickListener(this);
        titleCloseBtn.setOnClickListener(this);
        titleBackBtn.setOnClickListener(this);
    }

    @Override
    public void setPageName(String title) {
        titleName.setText(title);
        titleName.setVisibility(View.VISIBLE);
    }

    @Override
    public void setContentViewItem(int layoutResID) {
    	LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout root's layout parameters are not applied before it is
		// added to contentView.
		childView = inflater.inflate(layoutResID, null);
        contentView.addView(childView);
        // Adding a layout by resource id puts the page into the loading state at once; the View
        // overload does not, so its caller chooses the state.
        showProgressBar();
    }

    @Override
    public void setContentViewItem(View view) {
        // contentView is looked up again by the same id found in onCreate before the view is
        // appended.
        contentView = (LinearLayout)findViewById(R.id.content);
        contentView.addView(view);
    }

    protected void setRefreshListener(RefreshPageListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setShareBtnEnabled(final OnClickListener shareBtnListener) {
        titleShareBtn.setVisibility(View.VISIBLE);
        titleShareBtn.setBackgroundResource(R.drawable.share_selector);

        titleShareBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null listener falls back to the module share menu, called with two empty
                // strings.
                if (shareBtnListener != null) {
                    shareBtnListener.onClick(v);
                } else {
                	ModuleInterface.getInstance().showShareMenu(UIDetailActivity.this, "", "");
                }
            }
        });
    }

    @Override
    public void setCollectBtnEnabled(final OnClickListener collectBtnListener) {
        titleCollectBtn.setVisibility(View.VISIBLE);
        titleCollectBtn.setBackgroundResource(R.drawable.collect_selector);

        titleCollectBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                collectBtnListener.onClick(v);
            }
        });
    }

    @Override
    public void setBackBtnListener(final OnClickListener backBtnListener) {
        // This replaces the handler set in onCreate, so back no longer finishes the activity
        // unless the given listener does so itself.
        titleBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backBtnListener.onClick(v);
            }
        });

    }

    public void showPage() {
        // Marks the normal state, shows the content, and hides the default overlay, error and
        // no-data views.
        pageState = STATE_NORMAL;
        defaultPage.setVisibility(View.GONE);
        progressPage.setVisibility(View.VISIBLE);
        loadError.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 程序错误
     */
    public void showLoadError() {
        pageState = STATE_LOADERROR;
        defaultPage.setVisibility(View.VISIBLE);
        progressPage.setVisibility(View.GONE);
        loadError.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * 程序错误
     */
    protected void showLoadError(String showMsg) {
        pageState = STATE_LOADERROR;
        defaultPage.setVisibility(View.VISIBLE);
        progressPage.setVisibility(View.GONE);
        loadError.setVisibility(View.VISIBLE);
        // Same as showLoadError() but also writes showMsg into the error text, which keeps that
        // text for later error states.
        showErrorInfo.setText(showMsg);
        noData.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * 无数据
     */
    protected void showNoData() {
        pageState = STATE_NO_DATA;
        defaultPage.setVisibility(View.VISIBLE);
        progressPage.setVisibility(View.GONE);
        loadError.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * 无数据
     * @param msg
     */
    protected void showNoData(String msg) {
        pageState = STATE_NO_DATA;
        defaultPage.setVisibility(View.VISIBLE);
        progressPage.setVisibility(View.GONE);
        loadError.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        // The message stays in nodataMsgTxt, so a later showNoData() without a message shows it
        // again.
        nodataMsgTxt.setText(msg);
        contentView.setVisibility(View.GONE);
    }

    /**
     * 进度条
     */
    protected void showProgressBar() {
        pageState = STATE_PROGRESS;
        progressPage.setVisibility(View.VISIBLE);
        loadError.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        // The default overlay stays visible while loading, but a tap on it does nothing because
        // pageState is no longer the error state.
        defaultPage.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 点击刷新
        case R.id.default_page:
            // Retry fires only when the last state was a load error and a listener is set;
            // showProgressBar runs first, so a second tap during the reload is ignored.
            if (pageState == STATE_LOADERROR && refreshListener != null) {
                showProgressBar();
                refreshListener.refresh();
            }
            break;
        // Close and back both finish the activity, unless setBackBtnListener has replaced the back
        // handler so that clicks no longer reach here.
        case R.id.n_close:
            finish();
            break;
        case R.id.n_back:
            finish();
            break;
        default:
            break;
        }
    }
    @Override
    protected void onDestroy() {
        // The image cache and the inflated child view are cleared before the superclass teardown
        // runs.
        ImageUtil.clearImageCache();
        //清除view相关内存
		GcMemoryUtil.clearViewMemorys(childView);
        super.onDestroy();
    }
}
