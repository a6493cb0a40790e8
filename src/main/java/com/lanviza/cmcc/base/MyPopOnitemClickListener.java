/*
 * Handles a popup menu click on an image: it loads the image at url through Universal Image Loader
 * and, depending on the clicked position, saves it as a JPEG or decodes a barcode in it.
 * handleDecode routes the decoded text. URLs on the fixed domain of the first pattern open page
 * "50000". Other URLs go to request "30041" with AppConfig's province and city codes and are
 * routed by its reply. All remaining text opens CaptureSuccessActivity. The decoded text travels
 * in a Bundle under CONTENT to every destination.
 */
package com.lanviza.cmcc.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lanviza.cmcc.beans.menu.ScanReqBean;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.menu.ScanResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.core.zxing.CaptureSuccessActivity;
import com.lanviza.cmcc.core.zxing.decoding.BitmapLuminanceSource;
import com.lanviza.cmcc.core.zxing.decoding.DecodeFormatManager;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.view.MyPopupWindow;
import com.lanviza.sdk.module.ModuleInterface;
import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义 二维码弹出listener
 * 
 *
 */
public class MyPopOnitemClickListener implements MyPopupWindow.IPopupWindowListen {

	/**
	 * Image address passed to the image loader on every click.
	 */
	private String url = null;

	Context mContext = null;

	/**
	 * 生成自定义侦听器
	 * 
	 * @param url
	 *            图片URL
	 */
	public MyPopOnitemClickListener(String url, Context context) {
		this.url = url;
		this.mContext = context;
	}

	/*
	 * 单击菜单项：保存图片到SD卡或识别二维码
	 */
	@Override
	public void popupItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		
		// Loading is asynchronous and the work happens in onLoadingComplete, so a failed or
		// cancelled load does nothing.
		ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                System.out.println(imageUri);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                    FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                    Bitmap loadedImage) {
                System.out.println(imageUri);
                // Position 0 saves the picture and position 1 scans it; other positions are
                // ignored.
                switch (position) {
                case 0:
                    try {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                        // The name is the current time to the second, fourteen digits plus .jpg;
                        // two saves in the same second share a name, and the later one replaces
                        // the earlier.
                        String fileName = formatter.format(new Date()) + ".jpg";
                        compressToFile(loadedImage,
                                getSaveDir(mContext), fileName);
                        ModuleInterface.getInstance().showToast(mContext, "保存成功", 1);
                    } catch (IOException e) {
                        ModuleInterface.getInstance().showToast(mContext, "保存失败", 1);
                        e.printStackTrace();
                    }
                    break;
                case 1:
                	// A picture with no code gives null, which handleDecode ignores.
                	handleDecode(decodePic(loadedImage));
                    break;

                default:
                    break;
                }
            
		    }
			@Override
			public void onLoadingCancelled(String url, View arg1) {
			}
			
        });
	}

	/**
	 * 压缩->写文件
	 * 
	 * @param bitmap
	 *            图片
	 * @param savePath
	 *            保存地址
	 * @param fileName
	 *            文件名
	 * @throws IOException
	 *             IOException
	 */
	final void compressToFile(Bitmap bitmap, String savePath, String fileName)
			throws IOException {
		// Creates the folder when needed, replaces any file of the same name, and writes the
		// bitmap as JPEG at quality 90; the finally block closes the stream even when compress
		// throws.
		FileOutputStream fileOutputStream = null;
		try {
			File file = new File(savePath);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(savePath, fileName);
			if (file.exists()) {
				file.delete();
			}
			fileOutputStream = new FileOutputStream(file);
			if (fileOutputStream != null) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
			}
		} finally {
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
		}
	}

	/**
	 * 保存图片路径
	 * 
	 * @param context
	 *            上下文
	 * @return 保存路径
	 */
	final String getSaveDir(Context context) {
		String dir = null;
		// Uses the external storage root when it is mounted, otherwise the app's private files
		// folder; both get the same subfolder and a trailing separator.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			dir = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			File filesDir = context.getFilesDir();
			dir = filesDir.getAbsolutePath();
		}
		dir += File.separator + "10086Image" + File.separator;
		return dir;
	}

	/**
	 * 解码图片
	 * 
	 * @param bitmap
	 *            图片
	 * @return 扫码结果
	 */
	final Result decodePic(Bitmap bitmap) {
		// Builds a fresh reader on each call, limited to the 1D, QR and Data Matrix formats from
		// DecodeFormatManager, with UTF8 as the character set hint.
		MultiFormatReader multiFormatReader = new MultiFormatReader();
		Result rawResult = null;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
		Vector decodeFormats = new Vector();
		if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector();
            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
		multiFormatReader.setHints(hints);

		try {
			// HybridBinarizer binarizes the bitmap's luminance, which is then tried against the
			// hinted formats; when no code is found the exception is logged and null is returned.
			rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					new BitmapLuminanceSource(bitmap))));
		} catch (NotFoundException e) {
			e.printStackTrace();
		}
		return rawResult;
	}

	/**
	 * 指示当前扫码为何处管理的 方法
	 * @param result  扫码结果
	 */
	public void handleDecode(Result result) {

		// Final so the HTTP callbacks below can add url to the same bundle before opening a page.
		final Bundle bundle1 = new Bundle();

        if (result != null) {
            final String resultString = result.toString();
            bundle1.putString("CONTENT", resultString);

            // Matches http, https or ftp, optional subdomain labels, the fixed domain, an optional
            // port of 2 to 5 digits and an optional path from a limited character set.
            String regex = "^(http|https|ftp)://([\\w-]+\\.)*10086\\.cn(:(\\d){2,5})?(/[\\w./?!$#%&=-]*)?$";

            Pattern pat = Pattern.compile(regex.trim());
            Matcher mat = pat.matcher(resultString);

            // Links on that domain open page "50000" directly, with no server request.
            if (mat.matches()) {
                // 如果符合10086的url
                bundle1.putString("url", resultString);
                PageIntent.getInstent().startIntent(mContext, bundle1, "50000");
            } else {
                ScanReqBean req = new ScanReqBean();
                req.setProvinceCode(AppConfig.provinceCode);
                req.setCityCode(AppConfig.cityCode);
                req.setUrlAddress(resultString);

                String regex2 = "^(http|https|ftp)://([\\w-]+\\.)+[\\w-]+(:(\\d){2,5})?(/[\\w./?!$#%&=-]*)?$";

                Pattern pat2 = Pattern.compile(regex2.trim());
                Matcher mat2 = pat2.matcher(resultString);
                // The progress dialog shown here is dismissed in every reply branch before
                // navigating.
                if (mat2.matches()) {
                    ModuleInterface.getInstance().showProgressDialog(mContext, null);
                    HttpUtils.getInstance().requestData(mContext, "30041", req, "",
                        new ModelCallBackInf() {
                            @Override
                            public void onHttpSuccess(ResponseBean resultBean) {
                                // The body is parsed before the code is checked; with code 000000,
                                // the bean's flag chooses the page.
                                String retCode = resultBean.getRetCode();
                                ScanResBean bean = null;
                                bean = JSON.parseObject(
                                        (resultBean.getRspBody()),
                                        ScanResBean.class);
                                if (retCode != null
                                        && retCode.equals("000000")) {

                                    ModuleInterface.getInstance().dismissProgressDialog();
                                    // 进行判断是否跳转到 扫码结果界面
                                    if (bean.getFlag() == 0) {
                                        // 如果不符合10086的url， 转到白名单链接
                                        bundle1.putString("url", resultString);
                                        PageIntent.getInstent().startIntent(
                                                mContext, bundle1,
                                                "50000");
                                    } else {
                                        // Any nonzero flag shows the scan result screen with only
                                        // CONTENT in the bundle.
                                        PageUtil.getInstance().startActivity(
                                                mContext,
                                                CaptureSuccessActivity.class,
                                                bundle1);
                                    }

                                } else {
                                    // Any other return code, including a null one, falls back to
                                    // the scan result screen.
                                    ModuleInterface.getInstance().dismissProgressDialog();
                                    PageUtil.getInstance().startActivity(mContext,
                                            CaptureSuccessActivity.class,
                                            bundle1);
                                }
                            }

                            @Override
                            public void onHttpFailure(String statusCode,
                                    String responseBody) {
                                // A transport failure logs the status and body, then also falls
                                // back to the scan result screen.
                                ModuleInterface.getInstance().dismissProgressDialog();
                                MyLog.writeSystemLog("30041-onBusinessFailure-statusCode=="
                                        + statusCode);
                                MyLog.writeSystemLog("30041-onBusinessFailure-responseBody=="
                                        + responseBody);

                                PageUtil.getInstance().startActivity(mContext,
                                        CaptureSuccessActivity.class,
                                        bundle1);
                            }
                        });

                } else {

                    // Text that is not a URL by the second pattern, such as plain words, goes
                    // straight to the scan result screen.
                    PageUtil.getInstance().startActivity(mContext,
                            CaptureSuccessActivity.class, bundle1);

                }

            }
        }
	}
	
}
