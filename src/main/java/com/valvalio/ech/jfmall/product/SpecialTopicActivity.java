/*
 * Shows one special topic: a header holding a banner image and a detail link, above a grid of the
 * topic's products that loads in pages. onCreate inflates the header and footer and adds the
 * header to the grid, then sets up Universal Image Loader. It sizes the banner from the screen
 * width and passes the page, page size, topic id, adapter and TopicHandler to
 * TopicDao.loadDataThread. Listeners registered afterwards receive this activity.
 */
package com.valvalio.ech.jfmall.product;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.dao.TopicDao;
import com.valvalio.ech.jfmall.entity.TopicInfo;
import com.valvalio.ech.jfmall.entity.TopicProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.view.TopicProductAdapter;
import com.asiainfo.base.view.GridViewWithHeaderAndFooter;
import com.lanviza.sdk.module.ModuleInterface;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题列表；
 */
public class SpecialTopicActivity extends JFMallActivity {

	// 显示网络图片工具
	ImageLoader imageLoader;
	// 默认缺省显示图片
	private int defaultImageRes;
	// 配置加载图片的显示配置选项
	DisplayImageOptions displayOptions;

	TopicInfo topicInfo;
	boolean loadingFlag;

	ImageView topicImage;
	// 专题标题
	TextView titleText;
	private TextView lookDetailText;

	// 查看专题内容详情
	RelativeLayout lookDetailLayout;
	GridViewWithHeaderAndFooter topicGrid;
	TopicProductAdapter topicAdapter;
	TopicDao topicDao;
	Handler handler;

	private LayoutInflater headerInflater;
	private LayoutInflater footerInflater;
	private View headerView;
	View footerView;

	/**
	 * Paging is 1-based; the first request sent from onCreate uses page 1 of 10 items.
	 */
	int pageIndex = 1;
	int pageSize = 10;
	ViewGroup.LayoutParams imageLayoutParams;
	String topicTitle;
	String topicSubtitle;

	/**
	 * Stays null until onCreate reads the "topicId" extra, and it is still null if the extra is
	 * absent.
	 */
	String topicId = null;

	List<TopicProductModel> topicProductList = new ArrayList<TopicProductModel>();

	/**
	 * 初始化加载图片库；
	 */
	private void initImageLoader() {
		// ImageLoader is a process-wide singleton, so every screen shares this default
		// configuration.
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		/**
		 * 区别是否设定无图模式；
		 */
		boolean isDownloadImg = ModuleInterface.getInstance().isDownloadImg(this);
		// One drawable serves as stub, empty-URI and failure image: the "no image" resource when
		// isDownloadImg is true, the "load image" resource otherwise.
		if (isDownloadImg) {
			defaultImageRes = GeneralUtil.findDrawableID("jfmall_no_image");
		} else {
			defaultImageRes = GeneralUtil.findDrawableID("jfmall_load_image");
		}

		// EXACTLY_STRETCHED decodes to the target view size and scales up images smaller than it,
		// which fills the banner whose height onCreate fixes.
		displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).showStubImage(defaultImageRes) // 加载过程中默认显示的图片
				.showImageForEmptyUri(defaultImageRes) // url为空
				.showImageOnFail(defaultImageRes) // 加载失败
				.resetViewBeforeLoading()// 重置ImageView
				.cacheInMemory() // 缓存在内存
				.cacheOnDisc() // 缓存在SD卡上
				.build();
	}

	private void initViews() {
		topicGrid = (GridViewWithHeaderAndFooter) findViewById(GeneralUtil.findID("gv_has_header"));
		titleText = (TextView) findViewById(GeneralUtil.findID("titleText"));
		headerInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the root's layout params are not resolved against a
		// container at this point.
		headerView = headerInflater.inflate(GeneralUtil.findLayoutID("jfmall_special_topic_header"), null);
		footerInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		footerView = footerInflater.inflate(GeneralUtil.findLayoutID("jfmall_special_topic_foot_view"), null);
		// The false argument makes the header non-selectable, so tapping the banner does not reach
		// the grid's item click listener.
		topicGrid.addHeaderView(headerView, null, false);
		// These views live in the inflated header, not the content view, so they are looked up
		// through headerView.
		topicImage = (ImageView) headerView.findViewById(GeneralUtil.findID("iv_topic"));
		lookDetailText = (TextView) headerView.findViewById(GeneralUtil.findID("tv_look_detail"));
		lookDetailLayout = (RelativeLayout) headerView.findViewById(GeneralUtil.findID("rl_look_detail"));
		topicAdapter = new TopicProductAdapter(this);
		topicDao = new TopicDao();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_special_topic_layout"));
		super.onCreate(savedInstanceState);

		// initViews must run first, because onCreate then reads topicImage's layout params.
		initViews();
		initImageLoader();

		topicId = getIntent().getStringExtra("topicId");

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Banner height is width / 2.3, truncated: a 1080 px wide screen gives 1080 / 2.3 =
		// 469.56, so 469 px.
		int windowWidth = display.getWidth();
		// 获取imageview当前布局参数
		imageLayoutParams = topicImage.getLayoutParams();
		imageLayoutParams.height = (int) (windowWidth / 2.3);
		// 设置imageview参数
		topicImage.setLayoutParams(imageLayoutParams);
		// Created before the load call because loadDataThread receives it.
		handler = new TopicHandler(this);
		topicDao.loadDataThread(this, pageIndex, pageSize, topicId, topicAdapter, handler);

		topicGrid.setOnItemClickListener(new TopicItemClickListener(this));
		lookDetailText.setOnClickListener(new TopicDetailClickListener(this));
		topicGrid.setOnScrollListener(new TopicScrollListener(this));
	}

}
