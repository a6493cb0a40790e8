/*
 * Collects a star rating, a contact phone, feedback text and an optional gallery screenshot, then
 * submits them through FeedbackPresenter and handles the outcome in the FeedbackInf callbacks. A
 * picked image is vetted and previewed in getImageToView. On submit, onClick either uploads the
 * file first with uploadFile, whose success handler passes the stored path to subOptions, or calls
 * subOptions at once with an empty path. Shared fields carry state between these steps: hasImg and
 * imagePath for the picture, isEditor for non-empty text, and isUping to block repeat submissions
 * until a failure callback or a success-dialog button clears it.
 */
package com.lanviza.cmcc.view.server.feedback;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.FeedbackPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.AsyncHttpUtil;
import com.lanviza.lib.tools.EmojiFilter;
import com.lanviza.lib.tools.FileUtils;
import com.lanviza.lib.tools.MyBitmapFactory;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.MyProgressBar;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 意见反馈页面
 * 
 * 
 */
public class FeedbackActivity extends UIDetailActivity implements
		TextWatcher, RatingBar.OnRatingBarChangeListener, FeedbackInf {
	/**
	 * Rating that is shown and submitted; onRatingChanged keeps it at 1 or above, and subOptions
	 * truncates it to an int, so 3.5 is sent as 3.
	 */
	private RatingBar ratingBar = null;
	/** 联系电话 */
	private EditText editTextNum = null;
	/** 反馈内容. */
	private EditText editTextContent = null;
	/** The image view_show. */
	private ImageView imageViewShow = null;
	// 添加反馈截图按钮
	private ImageView imageViewBtn = null;
	private View subOptionsBtn = null;
	private MyProgressBar progressBar = null;
	private TextView showNum_isLoged = null;
	private Button deleteImgBtn = null;
	private TextView show = null;
	/**
	 * Filesystem path of the last picked image; it is set even when the file is later rejected, so
	 * hasImg, not this field, decides whether the image is uploaded or previewed.
	 */
	private String imagePath = null;
	/**
	 * True only while an accepted image is in the preview; getImageToView sets it and the delete
	 * button clears it.
	 */
	private boolean hasImg;
	/**
	 * True while the content box holds at least one character; onTextChanged keeps it current, and
	 * taps on submit are ignored while it is false.
	 */
	private boolean isEditor = false;
	private FeedbackPresenter feedbackPresenter = null;

	/**
	 * Request code that onActivityResult matches to recognise the gallery pick started by
	 * openImageView.
	 */
	private int IMAGAEREQCODE = 1;
	/**
	 * Set before an upload or submission starts so that further taps on submit do nothing; cleared
	 * on each failure path and by either button of the success dialog.
	 */
	boolean isUping = false;
	/**
	 * Listener for the dialog shown after a successful submission: the left button stays on the
	 * page, the right one closes it, and both allow submitting again.
	 */
	SDKDialogClickListener dialogListener = new SDKDialogClickListener() {
		@Override
		public void leftButtonClick(String viewId) {
			isUping = false;
		}

		@Override
		public void rightButtonClick(String viewId) {
			finish();
			isUping = false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = FeedbackActivity.this;
		initViews();
		feedbackPresenter = new FeedbackPresenter(this);
	}

	private void initViews() {
		setContentViewItem(R.layout.cmcc_feedback_activity);
		setPageName(getResources().getString(R.string.cmcc_feedback));
		showPage();
		titleShareBtn.setVisibility(View.VISIBLE);
		// The title's right button gets a fixed id so that onClick can route its taps to the
		// PageIntent case.
		titleShareBtn.setId(R.id.cmcc_title_right_btn);
		titleShareBtn.setOnClickListener(this);
		titleShareBtn.setBackgroundResource(R.drawable.call_btn_selector);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		ratingBar.setOnRatingBarChangeListener(this);
		editTextNum = (EditText) findViewById(R.id.editTextNum);
		editTextContent = (EditText) findViewById(R.id.editText_contnet);
		// Emoji are filtered out as they are typed, before the watcher's length check sees the
		// text.
		editTextContent.setFilters(new InputFilter[] { new EmojiFilter() });
		editTextContent.addTextChangedListener(this);
		subOptionsBtn = findViewById(R.id.tv_sub);
		progressBar = (MyProgressBar) findViewById(R.id.la_progressBar);
		imageViewShow = (ImageView) findViewById(R.id.imageView_show);
		imageViewBtn = (ImageView) findViewById(R.id.imageView_btn_addfeedback);
		imageViewShow.setOnClickListener(this);
		imageViewBtn.setOnClickListener(this);
		subOptionsBtn.setOnClickListener(this);
		// 已登录状态下TextView显示手机号码
		showNum_isLoged = (TextView) findViewById(R.id.checkShowNum_isLoged);
		show = (TextView) findViewById(R.id.tv_ratingbar_show);
		// 删除上传的截图按钮
		deleteImgBtn = (Button) findViewById(R.id.btn_deleteImg);
		deleteImgBtn.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logged-in users see the stored phone number read-only in place of the editable field;
		// subOptions reads the same preference to decide which of the two views holds the number
		// to send.
		if (SharedDbUitls.getInstance(this).getPreBoolean("is_login", false)) {
			showNum_isLoged.setText(AppConfig.userPhoneNo);
			showNum_isLoged.setVisibility(View.VISIBLE);
			editTextNum.setVisibility(View.GONE);
		} else {
			showNum_isLoged.setVisibility(View.GONE);
			editTextNum.setVisibility(View.VISIBLE);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.imageView_btn_addfeedback:
			openImageView();
			break;
		case R.id.btn_deleteImg:
			// Only the preview and hasImg are reset; imagePath keeps the old path, but upload and
			// preview both require hasImg.
			imageViewShow.setImageBitmap(null);
			deleteImgBtn.setVisibility(View.GONE);
			imageViewBtn.setVisibility(View.VISIBLE);
			hasImg = false;
			break;
		case R.id.tv_sub:
			// With an image, the file is uploaded first and subOptions runs from the upload's
			// success handler; without one, the feedback is sent at once with an empty image path.
			if (hasImg) {
				// isUping控制只能点击一次，上传时避免用户重复点击
				try {
					if (isEditor && !isUping) {
						isUping = true;
						uploadFile(imagePath);
					}
				} catch (FileNotFoundException e) {
					// RequestParams.put throws this when the file cannot be found; the flag is
					// cleared so the user can tap submit again.
					isUping = false;
					e.printStackTrace();
				}
			} else {
				if (isEditor && !isUping) {
					isUping = true;
					subOptions("");
				}
			}
			break;
		// The full-size viewer opens only when a preview bitmap is present and the image was
		// accepted.
		case R.id.imageView_show:
			if (imagePath != null && ((ImageView) v).getDrawable() != null
					&& hasImg) {
				Intent intent = new Intent(FeedbackActivity.this,
						ShowImageActivity.class);
				intent.putExtra("imagepath", imagePath);
				startActivity(intent);
			}
			break;
		case R.id.cmcc_title_right_btn:
			PageIntent.getInstent().startIntent(this, null, "DF00102");
			break;
		default:
			break;
		}
	}

	/** 是否重读onceLoad. */
	private boolean onceLoad = true;

	/**
	 * 方法名: check <br>
	 * 功能描述: 字符过滤 <br>
	 * 参数描述: (CharSequence s,int max)
	 * 
	 * @param s
	 *            the s
	 * @param max
	 *            the max
	 */
	private void check(CharSequence s, int max) {

		// Counts the text in byte-width units. A char that is unchanged by a cast to byte and back
		// (values 0 to 127) counts 1, and any other char counts 2, so a max of 200 allows 200
		// ASCII letters or 100 Chinese characters.
		char[] chars = editTextContent.getText().toString().toCharArray();
		int len = 0;
		// On the first change only, the cursor is moved to the end of the text.
		if (onceLoad) {
			editTextContent.setSelection(s.length());
			onceLoad = false;
		}
		for (int i = 0; i < chars.length; i++) {
			// 非单字节字符按两个长度计算
			if ((char) ((byte) chars[i]) != chars[i])
				len += 2;
			else
				len++;
			// At the first char that pushes the count over max, the text is cut just before that
			// char. For example, 199 ASCII letters followed by a Chinese char reach 201 at index
			// 199, leaving the first 199. setText fires the watcher again, and that second pass
			// stays within the limit.
			if (len > max) {
				// 获得当前光标的位置
				int selEndIndex = Selection.getSelectionEnd(editTextContent
						.getText());

				String str = editTextContent.getText().toString()
						.substring(0, i);

				editTextContent.setText(str);
				Editable editable = editTextContent.getText();
				int newLen = editable.length();
				// The old cursor position may lie past the shortened text, so it is clamped to the
				// new length.
				if (selEndIndex > newLen) {
					selEndIndex = editable.length();
				}
				Selection.setSelection(editable, selEndIndex);

				break;
			}
		}
	}

	/**
	 * 方法名: uploadFile <br>
	 * 功能描述: 上传图片文件 <br>
	 * 参数描述: (String imagePath)
	 * 
	 * @param imagePath
	 *            the image path
	 * @throws FileNotFoundException
	 *             the file not found exception
	 */
	private void uploadFile(String imagePath) throws FileNotFoundException {
		// The picked file is posted as the multipart field "file" to the feedback upload address;
		// the response decides whether the feedback itself is then sent.
		File file = new File(imagePath);
		RequestParams params = new RequestParams();
		params.put("file", file);
		AsyncHttpUtil.getInstance().post(mContext, Urls.feedBackAddress,
				params, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						if (responseBody != null) {
							String resPath = new String(responseBody);
							if (resPath != null) {
								String[] forPaths = null;
								if (resPath != null) {
									// The body is read as fields separated by |. A first field of
									// 200 means the upload was stored, and the second field is the
									// stored path handed to subOptions; for example, a body of
									// 200|p submits the feedback with path p.
									forPaths = resPath.split("\\|");
								}
								if ("200".equals(forPaths[0])) {
									String path = forPaths[1];
									subOptions(path);
								} else {
									// Any other status clears the guard and shows the MSG5066
									// message, and the feedback is not sent.
									isUping = false;
									ModuleInterface
											.getInstance()
											.showToast(
													mContext,
													DefaultData
															.getMessageforUser()
															.get("MSG5066"),
													Toast.LENGTH_LONG);
								}

							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						// On a network or HTTP failure the guard is cleared and the status code is
						// appended to the message.
						isUping = false;
						ModuleInterface.getInstance().showToast(
								mContext,
								DefaultData.getMessageforUser().get(
										"MSG5066")
										+ "--" + statusCode, Toast.LENGTH_LONG);
					}
				});
	}

	/**
	 * 打开图库选取图片
	 */
	private void openImageView() {
		// Opens the system picker over external image media; the result returns to
		// onActivityResult with IMAGAEREQCODE.
		Intent intent = new Intent(
				"android.intent.action.PICK",
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, IMAGAEREQCODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results without data are ignored, which leaves any current preview
		// in place.
		if (resultCode == RESULT_OK) {
			if (requestCode == IMAGAEREQCODE) {
				if (data != null) {
					getImageToView(data);
				}
			}
		}
	}

	/**
	 * 将图片设置到image视图中.
	 * 
	 * @param data
	 *            the data
	 */
	private void getImageToView(Intent data) {
		try {
			Uri mImageCaptureUri = data.getData();
			String[] proj = { MediaStore.Images.Media.DATA };
			// Resolves the picked content URI to a file path through the media store's DATA
			// column; any exception thrown during this lookup is caught below and only printed.
			Cursor cursor = managedQuery(mImageCaptureUri, proj, null, null,
					null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			imagePath = cursor.getString(column_index);
			if (imagePath != null) {
				// Paths containing http in any of the listed cases are refused: the stored path is
				// cleared and a toast is shown.
				if (!imagePath.contains("http") && !imagePath.contains("HTTP")
						&& !imagePath.contains("https")
						&& !imagePath.contains("HTTPS")) {

					// Only png or jpg endings, lowercase or uppercase, can reach the preview; the
					// limit is 2 * 1024 in the units FileUtils.getFileSize returns.
					if (imagePath.endsWith("png") || imagePath.endsWith("jpg")
							|| imagePath.endsWith("PNG") || imagePath.endsWith("JPG")) {
						if (FileUtils.getFileSize(imagePath) <= 2 * 1024) {
							// An accepted image is scaled by MyBitmapFactory with 200 for the
							// preview, the add button is swapped for the delete button, and hasImg
							// marks the image for upload.
							Bitmap bitMapwithWith = MyBitmapFactory
									.getBitMapwithWith(imagePath, 200);
							deleteImgBtn.setVisibility(View.VISIBLE);
							imageViewBtn.setVisibility(View.GONE);
							imageViewShow.setImageBitmap(bitMapwithWith);
							hasImg = true;
						} else {
							// An oversized file only triggers a dialog; hasImg keeps its earlier
							// value.
							ModuleInterface
									.getInstance()
									.showDialog(
											mContext,
											DefaultData
													.getMessageforUser().get(
															"MSG5064"),
											null,
											getResources().getString(
													R.string.pub_eds_ok), null);
						}
					} else {
						// Endings handled above never reach here; any other ending gets the
						// MSG5063 dialog.
						if (imagePath.endsWith("png")
								|| imagePath.endsWith("jpg")
								|| imagePath.endsWith("PNG")
								|| imagePath.endsWith("JPG")) {
							if (FileUtils.getFileSize(imagePath) > 2 * 1024) {
								ModuleInterface
										.getInstance()
										.showDialog(
												mContext,
												DefaultData
														.getMessageforUser()
														.get("MSG5064"),
												null,
												getResources().getString(
														R.string.pub_eds_ok),
												null);
							}

						} else {
							ModuleInterface
									.getInstance()
									.showDialog(
											mContext,
											DefaultData
													.getMessageforUser().get(
															"MSG5063"),
											null,
											getResources().getString(
													R.string.pub_eds_ok), null);
						}
					}

				} else {
					imagePath = null;
					ModuleInterface.getInstance().showToast(
							mContext,
							getResources().getString(
									R.string.cmcc_uchome_ready_public_httperr),
							Toast.LENGTH_LONG);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 提交意见数据.
	 */
	public void subOptions(String path) {
		// The rating is truncated to a whole number before it is sent.
		int rating = (int) ratingBar.getRating();
		String numText;
		if (SharedDbUitls.getInstance(this).getPreBoolean("is_login", false)) {
			numText = showNum_isLoged.getText().toString().trim();
		} else {
			numText = editTextNum.getText().toString().trim();
		}
		String numText2 = editTextContent.getText().toString().trim();
		// 判断联系电话是否已填写规范
		if ("".equals(numText) || numText.length() < 11 || "null".equals(numText)) {
			isUping = false;
			ModuleInterface.getInstance().showToast(this,
					getResources().getString(R.string.cmcc_mine_set_checknum),
					Toast.LENGTH_LONG);
		} else {
			if (!"".equals(numText2) && !"null".equals(numText2)) {

				String sdkVersion = null;

				// The SDK level is sent only when AppConfig.islogin is set; otherwise null is
				// passed.
				if (AppConfig.islogin) {
					sdkVersion = "" + Build.VERSION.SDK_INT;
				}

				// The presenter reports back through showToast or one of the failure callbacks,
				// each of which hides this progress bar.
				feedbackPresenter.subOptions(numText, numText2, rating, "01",
						sdkVersion, path, Build.MODEL);
				progressBar.setVisibility(View.VISIBLE);
			} else {
				isUping = false;
				ModuleInterface.getInstance().showToast(
						this,
						getResources().getString(
								R.string.cmcc_advice_content_empty),
						Toast.LENGTH_LONG);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanviza.cmcc.view.server.feedback.FeedbackInf#showToast(java.lang
	 * .Object)
	 */
	@Override
	public void showToast(Object obj) {
		// Only the code 000000 shows the success dialog, whose buttons clear isUping; any other
		// code just hides the progress bar.
		progressBar.setVisibility(View.GONE);
		if ("000000".equals((String) obj)) {
			ModuleInterface.getInstance().showDialog(
					mContext,
					DefaultData.getMessageforUser().get("MSG5035"),
					null,
					getResources().getString(R.string.cmcc_uchome_ready_btn),
					dialogListener);
		}
	}

	@Override
	public void onHttpFailure(String resCode, String errorInfo) {
		isUping = false;
		progressBar.setVisibility(View.GONE);
		ModuleInterface.getInstance().showToast(this, errorInfo,
				Toast.LENGTH_LONG);
		showPage();
	}

	@Override
	public void onFailureShowDialog(String resCode, String errorInfo) {
		progressBar.setVisibility(View.GONE);
		// The flag is cleared whichever type judgeType returns.
		if (TipUtil.getInstant().judgeType(FeedbackActivity.this, resCode,
				errorInfo) == TipUtil.INDIALOG) {
			isUping = false;
		} else {
			isUping = false;
		}
	}

	@Override
	public void onFailureShowPage(String resCode, String errorInfo) {
		progressBar.setVisibility(View.GONE);
		isUping = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int,
	 * int, int)
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int,
	 * int, int)
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// An empty box shows the inactive submit background. The length cap runs on every change,
		// with a limit of 200 units as counted in check.
		if (s.length() == 0) {
			// 代表还未编辑
			subOptionsBtn.setBackgroundResource(R.drawable.submit_no_btn);
			isEditor = false;
		} else {
			subOptionsBtn.setBackgroundResource(R.drawable.submit_btn);
			isEditor = true;
		}
		check(s, 200);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.RatingBar.OnRatingBarChangeListener#onRatingChanged(android
	 * .widget.RatingBar, float, boolean)
	 */
	@Override
	public void onRatingChanged(RatingBar bar, float rating,
			boolean fromUser) {
		// A rating below 1 is set back to 1, so the lowest score that can be submitted is 1; any
		// other value updates the label with the whole-number rating.
		if (rating < 1) {
			ratingBar.setRating(1);
		} else {
			show.setText(((int) rating) + getResources().getString(R.string.cmcc_advice_three));
		}
	}
}
