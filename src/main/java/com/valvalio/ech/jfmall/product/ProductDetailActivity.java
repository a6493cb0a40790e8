/*
 * Shows one product's detail screen. onCreate reads the product passed in the launching intent,
 * binds the views, wires the click listeners, creates the UI handler and starts a background load
 * behind a progress dialog. The public init methods later fill the screen from currentProduct:
 * stock states, delivery address, points price, product state, buttons and the picture gallery.
 * They share state such as stockStates and maxIntegralText, so setStocks must run before
 * initStock, and initButtons before share. Cart, collection, fee, user-check and history work each
 * run on a dedicated worker started with this activity.
 */
package com.valvalio.ech.jfmall.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.dao.AddressGetIdDao;
import com.valvalio.ech.jfmall.dao.FeeDao;
import com.valvalio.ech.jfmall.dao.ProductDetailActivityDao;
import com.valvalio.ech.jfmall.dao.ShoppingCartDao;
import com.valvalio.ech.jfmall.database.HistoryDatabase;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.ipu.util.Md5Util;
import com.valvalio.ech.jfmall.utils.widget.PicGalleryAdapter;
import com.valvalio.ech.jfmall.utils.widget.PresentGallery;
import com.valvalio.ech.jfmall.view.DetailDialog;
import com.valvalio.ech.jfmall.ipu.view.NoTouchGridView;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailActivity extends JFMallActivity implements OnLoginWindowDismissListener {

		RelativeLayout errorLayout;
		private Button retryButton;
		public PresentGallery promotion_ga;
		public RelativeLayout productInfo;
		public TextView productNameView;
		private LinearLayout priceLayout;
		private LinearLayout tipsLayout;
		private TextView gPriceView;
		private TextView mPriceView;
		private TextView zPriceView;
		private TextView jfmallPriceNameView;
		private TextView priceView;
		private TextView oldPriceView;
		
		LinearLayout stockLayout;
		TextView deliverFeeLabel;
		TextView deliverFeeView;
		RelativeLayout rightLayout;
		Button collectionButton;
		TextView collectText;
		private ImageView shoppingCartButton;
		TextView shoppingCartNum;
		private TextView exchangePromptView;
		LinearLayout shoppingCartLayout;
		TextView tipsContentView;
		NoTouchGridView historyListView;
		LinearLayout historyLayout;
		TextView smsContentView;

		private Button titleRightButton;
		private RelativeLayout titleRightLayout;
		private RelativeLayout cartButtonLayout;
		private Weibo weibo;
		private Activity activity;
		int picIndex;
		Handler handler;
		ScrollView detailScrollView;
		ProductModel currentProduct;
		/**
		 * Largest of the three brand point values, recomputed by initBrandScore and used as the
		 * fallback display price.
		 */
		private int maxIntegral;
		private int originalIntegral, gIntegral, mIntegral, eIntegral;
		private String wareBrand;
		private String userLevel;
		/**
		 * Text form of the highest discounted point value, built by initButtons and quoted in the
		 * share text; starts at "0" so the first comparison has a baseline.
		 */
		private String maxIntegralText = "0";

		Button stockContentButton;
		TextView stockResultView;
		TextView personsView;
		private RelativeLayout addToCartLayout;
		RatingBar wareGradeScore;
		float gradeScore;
		int gradeCount;
		
		private PicGalleryAdapter picAdapter;
		private List<String> limitProvinces = new ArrayList<String>();
		private List<String> inStockProvinces = new ArrayList<String>();
		private List<String> soldProvinces = new ArrayList<String>();
		private LinearLayout vipLayout;
		LinearLayout ownScoreLayout;
		TextView ownScoreView;
		/**
		 * Point value picked for the logged-in user's brand or level in initBrandScore.
		 */
		String currentScore="";
		/**
		 * Delivery codes come from the product itself; the selected* fields below hold the address
		 * chosen on the address screen.
		 */
		String deliverProvinceCode, deliverCityCode, deliverAreaCode;
		String provinceName, cityName, areaName;
		String selectedProvinceName, selectedCityName, selectedAreaName,
				selectedProvinceCode, selectedCityCode, selectedAreaCode;

		ProductModel product;
		UserModel user;
		
		HistoryDatabase historyDao;
		
		String selectedIntegral="0";
		/**
		 * 详情信息结果集
		 */
		JSONObject resultInfoJson;
		ProductDetailActivityDao productDao; // 商品详情接口
		FeeDao queryFeeDao;
		ShoppingCartDao shoppingCartDao;
		private AddressGetIdDao addressDao;

		ArrayList<ProductModel> productList = new ArrayList<ProductModel>();

		boolean inited = false;
		boolean needRefresh;
		String message;
		DetailDialog detailDialog;
		
		private SsoHandler ssoHandler = null;
		/**
		 * These helpers are built with this activity at field initialisation, so they exist before
		 * onCreate runs.
		 */
		Runnable loadTask = new LoadProductTask(this);
		Runnable postLoadTask = new PostLoadTask(this);
		SDKDialogClickListener dialogClickListener = new DialogClickListener(this);
		ICallBack callBack = new LoginCallBack(this);
		OnProgressCancelCallBack progressCancelCallBack = new ProgressCancelCallBack(this);

		/**
		 * Maps a province code to its stock label; stays null until setStocks runs, and initStock
		 * reads it.
		 */
		HashMap<String, String> stockStates;

		/**
		 * 评分按分段取值
		 */
		private float roundRating(float score) {
			// Each band maps a score to the lower half-step, e.g. 3.7 becomes 3.5 and 4.2 becomes
			// 4.0. Values on an exact bound (0.5, 1.0) or between x.9 and the next whole number
			// (e.g. 3.95), zero and negatives, and anything above 4.9 fall through and return
			// unchanged.
			if (0.0f < score && score < 0.5) {
				score = 0.0f;
			} else if (0.5 < score && score < 0.9) {
				score = 0.5f;
			} else if (1.0f < score && score < 1.5) {
				score = 1.0f;
			} else if (1.5 < score && score < 1.9) {
				score = 1.5f;
			} else if (2.0f < score && score < 2.5) {
				score = 2.0f;
			} else if (2.5 < score && score < 2.9) {
				score = 2.5f;
			} else if (3.0f < score && score < 3.5) {
				score = 3.0f;
			} else if (3.5 < score && score < 3.9) {
				score = 3.5f;
			} else if (4.0f < score && score < 4.5) {
				score = 4.0f;
			} else if (4.5 < score && score < 4.9) {
				score = 4.5f;
			}
			return score;
		}

		/**
		 * @Title: initBrandScore
		 * @Description: 初始化商品的积分价格
		 */
		public void initBrandScore(ProductModel product) {
			// Resets every price and tip view so each call starts from a hidden state and only the
			// branches below reveal views.
			priceLayout.setVisibility(View.GONE);
			tipsLayout.setVisibility(View.GONE);
			gPriceView.setVisibility(View.GONE);
			mPriceView.setVisibility(View.GONE);
			zPriceView.setVisibility(View.GONE);

			maxIntegral = 0;
			// Integer.valueOf throws NumberFormatException if any of these four strings is not a
			// plain integer.
			originalIntegral = Integer.valueOf(product.getOriginalIntegral());
			gIntegral = Integer.valueOf(product.getGIntegral());
			mIntegral = Integer.valueOf(product.getMIntegral());
			eIntegral = Integer.valueOf(product.getEIntegral());

			// maxIntegral starts at 0, so if all three brand values are zero the fallback price
			// shown is 0.
			if (gIntegral > maxIntegral) {
				maxIntegral = gIntegral;
			}
			if (mIntegral > maxIntegral) {
				maxIntegral = mIntegral;
			}
			if (eIntegral > maxIntegral) {
				maxIntegral = eIntegral;
			}

			// When at least one brand has no price, the tip row lists only the brands that do. For
			// example, g=800, m=0, e=1000 shows the g and z views but hides m.
			if (gIntegral == 0 || mIntegral == 0 || eIntegral == 0) {
				tipsLayout.setVisibility(View.VISIBLE);
				if (gIntegral != 0) {
					gPriceView.setVisibility(View.VISIBLE);
				}
				if (mIntegral != 0) {
					mPriceView.setVisibility(View.VISIBLE);
				}
				if (eIntegral != 0) {
					zPriceView.setVisibility(View.VISIBLE);
				}
			}
			//公用模块积分显示
			if(!"02".equals(product.getPayType())){
				priceLayout.setVisibility(View.VISIBLE);
				// Logged-in users see the price for their own brand and the VIP row is hidden.
				// Logged-out users see the maximum and, if the product has VIP pricing, the VIP
				// row.
				if (GlobalUtil.getInstance(this).is_login) {
					vipLayout.setVisibility(View.GONE);
					wareBrand = GlobalUtil.getInstance(this).user.getWareBrand();
					if ("0".equals(wareBrand)) {
						if(product.isHasVipIntegral()){
							userLevel = GlobalUtil.getInstance(this).user.getUserLevel();
							
							// Levels 301, 302 and 303 each take a level-specific value and label
							// with no crossed-out price. Any other level uses the same gIntegral
							// rule as the non-VIP branch below. Integer.valueOf fails on a
							// non-numeric level.
							switch (Integer.valueOf(userLevel)) {
							case 301:
								currentScore = product.getGDiamondValue();
								jfmallPriceNameView.setText("全球通钻卡积分：");
								priceView.setText(currentScore);
								oldPriceView.setVisibility(View.GONE);
								break;
							case 302:
								currentScore = product.getGGoldenValue();
								jfmallPriceNameView.setText("全球通金卡积分：");
								priceView.setText(currentScore);
								oldPriceView.setVisibility(View.GONE);
								break;
							case 303:
								currentScore = product.getGSilverValue();
								jfmallPriceNameView.setText("全球通银卡积分：");
								priceView.setText(currentScore);
								oldPriceView.setVisibility(View.GONE);
								break;
							default:
								// If the brand value is non-zero it is shown, and the original is
								// struck through when it differs. With g=800 and original=1000,
								// 800 shows and 1000 is crossed out. A zero brand value falls back
								// to maxIntegral.
								currentScore = String.valueOf(gIntegral);
								if (gIntegral != 0) {
									priceView.setText(String.valueOf(gIntegral));
									
									if (originalIntegral != gIntegral) {
										oldPriceView.setText(String.valueOf(originalIntegral));
										oldPriceView
												.getPaint()
												.setFlags(
														Paint.STRIKE_THRU_TEXT_FLAG);
										oldPriceView
												.setVisibility(View.VISIBLE);
									} else {
										oldPriceView.setVisibility(View.GONE);
									}
								} else {
									priceView.setText(String.valueOf(maxIntegral));
									if (originalIntegral != maxIntegral) {
										oldPriceView.setText(String
												.valueOf(originalIntegral));
										oldPriceView
												.getPaint()
												.setFlags(
														Paint.STRIKE_THRU_TEXT_FLAG);
										oldPriceView
												.setVisibility(View.VISIBLE);
									} else {
										oldPriceView.setVisibility(View.GONE);
									}
								}
								break;
							}						
						}else{
							currentScore = String.valueOf(gIntegral);
							if (gIntegral != 0) {
								priceView.setText(String.valueOf(gIntegral));
								
								if (originalIntegral != gIntegral) {
									oldPriceView.setText(String.valueOf(originalIntegral));
									oldPriceView
											.getPaint()
											.setFlags(
													Paint.STRIKE_THRU_TEXT_FLAG);
									oldPriceView
											.setVisibility(View.VISIBLE);
								} else {
									oldPriceView.setVisibility(View.GONE);
								}
							} else {
								priceView.setText(String.valueOf(maxIntegral));
								if (originalIntegral != maxIntegral) {
									oldPriceView.setText(String
											.valueOf(originalIntegral));
									oldPriceView
											.getPaint()
											.setFlags(
													Paint.STRIKE_THRU_TEXT_FLAG);
									oldPriceView
											.setVisibility(View.VISIBLE);
								} else {
									oldPriceView.setVisibility(View.GONE);
								}
							}
						}
					} else {
						// Brand "2" prices with mIntegral. Every other non-"0" brand prices with
						// eIntegral, with the same zero-fallback and strike-through rule.
						if ("2".equals(wareBrand)) {
							currentScore = String.valueOf(mIntegral);
							if (mIntegral != 0) {
								priceView
										.setText(String.valueOf(mIntegral));
								if (originalIntegral != mIntegral) {
									oldPriceView
											.setText(String
													.valueOf(originalIntegral));
									oldPriceView
											.getPaint()
											.setFlags(
													Paint.STRIKE_THRU_TEXT_FLAG);
									oldPriceView
											.setVisibility(View.VISIBLE);
								} else {
									oldPriceView.setVisibility(View.GONE);
								}
							} else {
								priceView.setText(String.valueOf(maxIntegral));
								if (originalIntegral != maxIntegral) {
									oldPriceView.setText(String
											.valueOf(originalIntegral));
									oldPriceView
											.getPaint()
											.setFlags(
													Paint.STRIKE_THRU_TEXT_FLAG);
									oldPriceView
											.setVisibility(View.VISIBLE);
								} else {
									oldPriceView.setVisibility(View.GONE);
								}
							}
						} else {
							currentScore = String.valueOf(eIntegral);
							if (eIntegral != 0) {
								priceView
										.setText(String.valueOf(eIntegral));
								if (originalIntegral != eIntegral) {
									oldPriceView
											.setText(String
													.valueOf(originalIntegral));
									oldPriceView
											.getPaint()
											.setFlags(
													Paint.STRIKE_THRU_TEXT_FLAG);
									oldPriceView
											.setVisibility(View.VISIBLE);
								} else {
									oldPriceView.setVisibility(View.GONE);
								}
							} else {
								priceView.setText(String.valueOf(maxIntegral));
								if (originalIntegral != maxIntegral) {
									oldPriceView.setText(String
											.valueOf(originalIntegral));
									oldPriceView
											.getPaint()
											.setFlags(
													Paint.STRIKE_THRU_TEXT_FLAG);
									oldPriceView
											.setVisibility(View.VISIBLE);
								} else {
									oldPriceView.setVisibility(View.GONE);
								}
							}
						}
					}
				} else {
					// With g=800, m=900, e=1000 and original=1000, the maximum 1000 equals the
					// original, so the old-price view stays hidden.
					priceView.setText(String.valueOf(maxIntegral));
					if (originalIntegral != maxIntegral) {
						oldPriceView.setText(String.valueOf(originalIntegral));
						oldPriceView.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG);
						oldPriceView.setVisibility(View.VISIBLE);
					} else {
						oldPriceView.setVisibility(View.GONE);
					}
					if(product.isHasVipIntegral()){
						vipLayout.setVisibility(View.VISIBLE);
					}
				}
			}
			else {
				priceLayout.setVisibility(View.GONE);
			}
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode,
				Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Result code 999 comes back from the address picker. Its intent must carry a
			// serializable map under "retData" with province, city and area names and codes; a
			// null data intent or map throws here.
			if (resultCode == 999) {
				@SuppressWarnings("unchecked")
				HashMap<String, String> retData = (HashMap<String, String>) data
						.getSerializableExtra("retData");
				selectedProvinceName = retData.get("provinceName");
				selectedProvinceCode = retData.get("provinceCode");
				selectedCityName = retData.get("cityName");
				selectedCityCode = retData.get("cityCode");
				selectedAreaName = retData.get("areaName");
				selectedAreaCode = retData.get("areaCode");

				// 重新查询运费，修改显示地址
				queryDeliverFee(selectedProvinceCode, selectedCityCode,
						selectedAreaCode);
			} else {
				// Any other result is passed to the SSO handler, but only once one has been
				// assigned.
				if (ssoHandler != null) {
					ssoHandler.authorizeCallBack(requestCode, resultCode, data);
				}
			}
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			// Android requires window features to be requested before setContentView adds content.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(GeneralUtil.findLayoutID("jfmall_product_detail_activity"));
			super.onCreate(savedInstanceState);
			// 获得展示信息页面传过来的数据
			Bundle bundle = getIntent().getExtras();
			// The launching intent must carry extras with a serializable "product" entry;
			// getExtras returns null without extras, and the cast fails if the entry is another
			// type.
			product = (ProductModel) bundle.getSerializable("product");
			
			((TextView)findViewById(GeneralUtil.findID("titleText"))).setText(GeneralUtil.findStringID("jfmall_product_detail"));
			
			// Views must be bound before setClickListeners attaches listeners to them.
			initViews();
			setClickListeners();

			// The handler is created before the load thread starts so the thread has something to
			// post results to.
			this.handler = new UiHandler(this);
			productDao = new ProductDetailActivityDao();

			getProductDetailThread();
		}

		/*
		 * 初始化控件
		 */
		private void initViews() {
			detailScrollView = (ScrollView) findViewById(GeneralUtil.findID("product_detail_scrollview"));
			errorLayout = (RelativeLayout) findViewById(GeneralUtil.findID("inter_error_layout"));
			retryButton = (Button) findViewById(GeneralUtil.findID("retry_button"));
			titleRightButton = (Button) findViewById(GeneralUtil.findID("titleRightButton"));
			titleRightLayout = (RelativeLayout) findViewById(GeneralUtil.findID("titleBtnRight_rel"));
			promotion_ga = (PresentGallery) findViewById(GeneralUtil.findID("product_item_gallery"));
			productInfo = (RelativeLayout) findViewById(GeneralUtil.findID("product_info"));
			productNameView = (TextView) findViewById(GeneralUtil.findID("product_name"));
			
			priceLayout = (LinearLayout) findViewById(GeneralUtil.findID("product_price"));
			tipsLayout = (LinearLayout) findViewById(GeneralUtil.findID("tips_layout"));
			gPriceView = (TextView) findViewById(GeneralUtil.findID("product_item_gprice"));
			mPriceView = (TextView) findViewById(GeneralUtil.findID("product_item_mprice"));
			zPriceView = (TextView) findViewById(GeneralUtil.findID("product_item_zprice"));
			jfmallPriceNameView = (TextView) findViewById(GeneralUtil.findID("jfmall_price_name"));
			oldPriceView = (TextView) findViewById(GeneralUtil.findID("product_oldprice_view"));
			priceView = (TextView) findViewById(GeneralUtil.findID("product_price_view"));
			vipLayout = (LinearLayout) findViewById(GeneralUtil.findID("vip_layout"));

			ownScoreLayout = (LinearLayout) findViewById(GeneralUtil.findID("own_score_layout"));
			ownScoreView = (TextView) findViewById(GeneralUtil.findID("own_score"));
			
			wareGradeScore = (RatingBar) findViewById(GeneralUtil.findID("product_wareGradeScore"));
			personsView = (TextView) findViewById(GeneralUtil.findID("persons"));
			
			stockLayout = (LinearLayout) findViewById(GeneralUtil.findID("product_stock"));
			stockContentButton = (Button) findViewById(GeneralUtil.findID("product_stock_content"));
			stockResultView = (TextView) findViewById(GeneralUtil.findID("product_stock_result"));
			deliverFeeLabel = (TextView) findViewById(GeneralUtil.findID("product_deliverFee_view"));
			deliverFeeView = (TextView) findViewById(GeneralUtil.findID("product_deliverFee"));
			tipsContentView = (TextView) findViewById(GeneralUtil.findID("tips_content"));
			
			cartButtonLayout = (RelativeLayout) findViewById(GeneralUtil.findID("product_cart_button"));
			rightLayout = (RelativeLayout) findViewById(GeneralUtil.findID("right_layout"));
			collectionButton = (Button) findViewById(GeneralUtil.findID("product_collection_button"));
			collectText = (TextView) findViewById(GeneralUtil.findID("collect_text"));
			
			addToCartLayout = (RelativeLayout) findViewById(GeneralUtil.findID("addto_shoppingcart_btn"));
			exchangePromptView = (TextView) this.findViewById(GeneralUtil.findID("exchange_prompt"));
			smsContentView = (TextView) this.findViewById(GeneralUtil.findID("sms_content"));

			historyLayout = (LinearLayout) this.findViewById(GeneralUtil.findID("history"));
			historyListView = (NoTouchGridView) this.findViewById(GeneralUtil.findID("history_listview"));
			shoppingCartLayout = (LinearLayout) this.findViewById(GeneralUtil.findID("shoppingcart_layout"));
			shoppingCartButton = (ImageView) this.findViewById(GeneralUtil.findID("shoppingcart_btn"));
			shoppingCartNum = (TextView) this.findViewById(GeneralUtil.findID("shoppingcart_num"));
		}

		
		/**
		 * 商品详情页图片展示
		 * 
		 * @param product
		 */
		void showPicGallery(ProductModel product) {
			// An absent picture list leaves the gallery without an adapter.
			if (product.getOut_pic_list() == null
					|| "".equals(product.getOut_pic_list())) {
				return;
			}
			picAdapter = new PicGalleryAdapter(product.getOut_pic_list(),
					this, promotion_ga, handler);
			promotion_ga.setAdapter(picAdapter);

			final ArrayList<String> imageList = product.getOut_pic_list();
			// With two or more images, the second is selected first.
			if (product.getOut_pic_list().size() > 1) {
				promotion_ga.setSelection(1); // 设置默认选中第二条
			}
			promotion_ga.setOnItemClickListener(new PicItemClickListener(this, imageList));

			// Builds a synthetic down/up pair and calls onFling with a horizontal velocity of
			// -800, so the gallery scrolls once by code rather than by touch. The coordinates are
			// fixed values.
			MotionEvent e1, e2;
			long downTime = SystemClock.uptimeMillis();
			long eventTime = SystemClock.uptimeMillis();
			int metaState = 0;
			e1 = MotionEvent.obtain(downTime, eventTime,
					MotionEvent.ACTION_DOWN, 89.333336f, 265.33334f, metaState);

			downTime = SystemClock.uptimeMillis();
			eventTime = SystemClock.uptimeMillis();
			e2 = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP,
					300f, 238.00003f, metaState);
			promotion_ga.onFling(e1, e2, -800, 0);
		}

		/**
		 * 
		 * @Title: setClickListeners
		 * @Description: 设置按钮的单击监听器
		 */
		private void setClickListeners() {
			retryButton.setOnClickListener(new RetryClickListener(this));
			titleRightButton.setOnClickListener(new TitleRightClickListener(this));
			productInfo.setOnClickListener(new ProductInfoClickListener(this));
			stockContentButton
					.setOnClickListener(new stockClickListener(this));
			cartButtonLayout.setOnClickListener(new ExchangeNowClickListener(this));
			addToCartLayout.setOnClickListener(new AddToCartClickListener(this));
			rightLayout.setOnClickListener(new RightLayoutClickListener(this));
			shoppingCartButton.setOnClickListener(new ShoppingCartClickListener(this));
			historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
		}

		/*
		 * 开启线程加载后台数据
		 */
		public void getProductDetailThread() {
			// Hides content and error views while loading, so only the progress dialog is visible.
			// The retry flow can call this again to restart from the same state.
			errorLayout.setVisibility(View.GONE);
			detailScrollView.setVisibility(View.GONE);
			shoppingCartLayout.setVisibility(View.GONE);
			
			ModuleInterface.getInstance().showProgressDialog(this, this.progressCancelCallBack);
			new ProductDetailThread(this).start();
		}

		/**
		 * @Title: confirmProductState
		 * @Description: 根据商品状态设置兑换按钮
		 */
		public void confirmProductState() {
			// Does nothing when the product state is null or empty, and expects currentProduct to
			// be set.
			if (currentProduct.getProduct_state_s() != null
					&& !"".equals(currentProduct
							.getProduct_state_s())) {
				// Only client-channel products not paid with type "02" can be exchanged here; all
				// others get the channel notice and a hidden share button.
				if(currentProduct.isClientChannel() && (!"02".equals(currentProduct.getPayType()))){
					JSONObject jsonObject = new JSONObject();
					try {
						// If parsing fails, the empty object from above remains, getString below
						// throws, and the catch leaves the button unchanged.
						jsonObject = new JSONObject(currentProduct.getDirectExchangeInfo());
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					try {
						// isSuccess "0" means direct exchange is refused: the exchange button is
						// hidden and the server's retInfo text is shown instead.
						if(jsonObject!=null && "0".equals(jsonObject.getString("isSuccess"))){
							cartButtonLayout
							.setVisibility(View.GONE);
							exchangePromptView.setVisibility(View.VISIBLE);
							exchangePromptView.setText(jsonObject.getString("retInfo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Any state other than "1" also hides the collection area and shows the
					// off-shelf notice. This check runs after the exchange check, so its text
					// overwrites retInfo.
					if (!"1"
							.equals(currentProduct.getProduct_state_s())) {
						cartButtonLayout
								.setVisibility(View.GONE);
						rightLayout
						.setVisibility(View.GONE);
						exchangePromptView.setVisibility(View.VISIBLE);
						exchangePromptView.setText(GeneralUtil.findStringID("jfmall_det_off"));
						
						titleRightLayout.setVisibility(View.INVISIBLE);
					}
				}else{
					cartButtonLayout.setVisibility(View.GONE);
					exchangePromptView.setVisibility(View.VISIBLE);
					exchangePromptView.setText(GeneralUtil.findStringID("jfmall_det_channel"));
					
					titleRightLayout.setVisibility(View.INVISIBLE);
				}
			}
		}

		/*
		 * 初始化按钮状态
		 */
		public void initButtons() {
			// The share button is shown only when there is at least one image, since share() needs
			// the main image path.
			if(currentProduct.getOut_pic_list() != null && currentProduct.getOut_pic_list().size()>0){
				String originIntegral = currentProduct.getOriginalIntegral();
				
				titleRightButton
						.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_share"));
				// Collects the highest brand value that differs from the original, compared
				// numerically against the running maxIntegralText. parseInt throws on non-numeric
				// strings.
				if (!currentProduct.getGIntegral().equals(originIntegral)) {
					if (Integer.parseInt(currentProduct.getGIntegral()) > Integer
							.parseInt(maxIntegralText)) {
						maxIntegralText = currentProduct.getGIntegral();
					}
				}
				if (!currentProduct.getMIntegral().equals(originIntegral)) {
					if (Integer.parseInt(currentProduct.getMIntegral()) > Integer
							.parseInt(maxIntegralText)) {
						maxIntegralText = currentProduct.getMIntegral();
					}
				}
				if (!currentProduct.getEIntegral().equals(originIntegral)) {
					if (Integer.parseInt(currentProduct.getEIntegral()) > Integer
							.parseInt(maxIntegralText)) {
						maxIntegralText = currentProduct.getEIntegral();
					}
				}
				
				// If any brand value equals the original, the original wins. With original 1000
				// and g=800, m=900, e=1000, the text is "1000"; with e=950 it would be "950".
				if(currentProduct.getGIntegral().equals(originIntegral) || currentProduct.getMIntegral().equals(originIntegral) || currentProduct.getEIntegral().equals(originIntegral)){
					maxIntegralText = originIntegral;
				}
				
				titleRightLayout.setVisibility(View.VISIBLE);
			}
			// Products that cannot be collected show the collected icon and lose click handling on
			// the collection area.
			if (!currentProduct.isCanCollect()) {
				rightLayout.setClickable(false);
				collectionButton
						.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_collected"));
				collectText.setText("已收藏");
			}
			// The add-to-cart button appears only when the product allows it and its state is "1";
			// otherwise it keeps its layout visibility.
			if (currentProduct.isCanAddSC()) { // 客户端允许添加购物车，界面才显示加购物车按钮
				if ("1".equals(currentProduct.getProduct_state_s())){//上架状态
					addToCartLayout.setVisibility(View.VISIBLE);
				}
			}
		}

		/**
		 * 
		 * @Title: initStock
		 * @Description: 初始化修改货物地址
		 */
		public void initStock() {
			// Needs setStocks to have filled stockStates first; otherwise the lookup on the last
			// line throws NullPointerException.
			deliverProvinceCode = currentProduct.getDeliverProviceCode();
			deliverCityCode = currentProduct.getDeliverCityCode();
			deliverAreaCode = currentProduct.getDeliverAreaCode();
			addressDao = new AddressGetIdDao(this);
			provinceName = addressDao.getProvinceNameByCode(deliverProvinceCode, 2);
			cityName = addressDao.getCityNameByCode(deliverCityCode, 2);
			areaName = addressDao.getAreaNameByCode(deliverAreaCode, 2);
			// A null name is appended as the text "null" by String.valueOf and
			// StringBuilder.append.
			stockContentButton.setText(new StringBuilder(String.valueOf(provinceName))
					.append(cityName).append(areaName).toString());
			// Unknown province codes yield null from the map, which leaves the stock label empty.
			stockResultView.setText(stockStates.get(deliverProvinceCode));
		}

		/**
		 * 
		 * @Title: addToHistory
		 * @Description: 添加到浏览记录
		 */
		public void addToHistory() {
			// The history database instance is fetched once and reused; HistoryTask reads it from
			// this activity.
			if(historyDao ==null){
				historyDao = HistoryDatabase.getInstance(this);
			}
			new HistoryTask(this).start();			
		}

		/**
		 * @Title: addToShoppingCart
		 * @Description: 添加到购物车
		 */
		public void addToShoppingCart() {
			// The progress dialog is shown on the UI thread before the worker starts. The DAO is
			// created lazily and kept for later adds.
			ModuleInterface.getInstance().showProgressDialog(this, this.progressCancelCallBack);
			if(shoppingCartDao == null){
				shoppingCartDao = new ShoppingCartDao();
			}
			new AddToCartTask(this).start();
		}
		
		/** 
		* @Title: addToCollection 
		* @Description: 收藏
		*/
		public void addToCollection(){
			//开启收藏的进度条
			ModuleInterface.getInstance().showProgressDialog(this, progressCancelCallBack);
			new CollectionTask(this).start();
		}

		@Override
		public void onDismiss() {
			// Runs when the login window closes. A first login fetches the user by phone; a
			// different phone than the cached user logs out locally and returns to the main
			// screen.
			if(ModuleInterface.getInstance().isLogin(this)){
				GlobalUtil.getInstance(this).token = ModuleInterface.getInstance().getToken(this);
				if (GlobalUtil.getInstance(this).user == null) {
					confirmUser(ModuleInterface.getInstance().getPhoneNumber(this));
				}else if(!ModuleInterface.getInstance().getPhoneNumber(this).equals(GlobalUtil.getInstance(this).user.getUserMobile())){
					GlobalUtil.getInstance(this).is_login = false;
					turnToMainActivity(this);
				}
			}
		}
		

		/**
		 * 
		 * @Title: confirmUser
		 * @Description: 确认用户
		 * @param phoneNumber
		 */
		public void confirmUser(String phoneNumber) {
			ModuleInterface.getInstance().showProgressDialog(this, progressCancelCallBack);			
			new ConfirmUserTask(this, phoneNumber).start();
		}
		

		/**
		 * @Title: queryDeliverFee
		 * @Description: 查询运费
		 * @param proCode
		 * @param cityCode
		 * @param areaCode
		 */
		public void queryDeliverFee(String proCode, String cityCode,
				String areaCode) {
			// The fee DAO is created on first use; the dialog stays up until the worker's result
			// is handled.
			ModuleInterface.getInstance().showProgressDialog(this, progressCancelCallBack);
			if(queryFeeDao == null){
				queryFeeDao = new FeeDao();
			}
			new QueryFeeTask(this, proCode, cityCode, areaCode).start();
		}


		/**
		 * @Title: setStocks
		 * @Description: 设置配货界面
		 */
		public void setStocks() {
			// These lists replace the initial empty ones, so getters returning null would make the
			// loops throw.
			limitProvinces = currentProduct.getLimitProvince();
			inStockProvinces = currentProduct.getInStockProvince();
			soldProvinces = currentProduct.getSoldProvince();
			stockStates = new HashMap<String, String>();

			// 初始化配货状态
			for (int i = 0; i < inStockProvinces.size(); i++) {
				String inStockCodeTemp = inStockProvinces.get(i);
				if (!"".equals(inStockCodeTemp)
						&& !"00".equals(inStockCodeTemp)) {
					stockStates.put(inStockProvinces.get(i), "有货");
				}
			}
			for (int i = 0; i < soldProvinces.size(); i++) {
				String soldCodeTemp = soldProvinces.get(i);
				if (!"".equals(soldCodeTemp) && !"00".equals(soldCodeTemp)) {
					stockStates.put(soldProvinces.get(i), "缺货");
				}
			}

			for (int i = 0; i < limitProvinces.size(); i++) {
				String limitCodeTemp = limitProvinces.get(i);
				if (!"".equals(limitCodeTemp) && !"00".equals(limitCodeTemp)) {
					stockStates.put(limitProvinces.get(i), "暂不提供兑换");
				}
			}
		}

		/**
		 * @Title: share
		 * @Description: 分享
		 */
		public void share() {
				// Shares the product name, maxIntegralText and a product page address ending in
				// the product id plus ".html". Run initButtons first so the points figure is set.
				String shareContent;
				StringBuffer tempSb = new StringBuffer()
						.append("我在示例积分商城看到一个不错的礼品：")
						.append(currentProduct.getProduct_name()).append(",")
						.append(maxIntegralText).append("积分,感觉挺好，分享一下 ");
				String reDomain = " http://jf.mall.example/ware/";
				tempSb.append(reDomain).append(currentProduct.getProduct_id())
						.append(".html");

				shareContent = tempSb.toString();
				ModuleInterface.getInstance().showShareMenu(this, shareContent,
						Global.CATHE_DIR_PATH+
						Md5Util.hexDigest(currentProduct.getOut_pic_list().get(
								currentProduct.getMainImageIndex())));
		}
		
		/** 
		* @Title: toPic 
		* @Description: 查看大图
		*/
		public void toPic(){
			Bundle bundle = new Bundle();
			bundle.putSerializable("outpic_list", currentProduct.getOut_pic_list());
			// The index is passed as a String, so the receiving screen must read it as one.
			bundle.putSerializable("index", String.valueOf(picIndex));
			startActivity(GeneralUtil.findLayoutID("jfmall_desc_image_activity"), DescImageActivity.class, bundle, this);		
		}
}
