/*
 * Builds the rows of the application market list, one per ApplicationsRes, each with an icon,
 * rating, name, download count, size, date and one action button. The button looks and acts
 * differently depending on isDown. When it is true, a tap opens a confirmation dialog, sends a
 * statistics request and then starts a VIEW intent on the built download URL. When it is false, a
 * tap launches the installed package. Each button carries its row's item as the view tag, which
 * lets the single shared onClick work out which app was tapped. The list is either replaced or
 * appended to through the two setters.
 */
package com.lanviza.cmcc.view.server.applications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mivatix.android.mc10086.activity.R;
import com.lanviza.cmcc.beans.server.applications.ApplicationsRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsAdapter extends BaseAdapter implements OnClickListener {

	private Context mContext = null;
	private List<ApplicationsRes> al = null;
	/**
	 * The dialog text, loaded once in the constructor.
	 */
	private String message;

	public ApplicationsAdapter(Context context, List<ApplicationsRes> list) {
		mContext = context;
		message = mContext.getResources().getString(R.string.download_app_tip);
		// A null list becomes an empty one; otherwise the given list itself is kept, not copied.
		if(list==null){
			al = new ArrayList<ApplicationsRes>();
		}else{
			al = list;
		}
	}

	public void setMoreListData(List<ApplicationsRes> list) {
		if(al == null){
			al = new ArrayList<ApplicationsRes>();
		}
		// list must not be null, because addAll is called on it. The items are added to whatever
		// list the adapter holds, which may be the caller's own list.
		al.addAll(list);
		notifyDataSetChanged();
	}

	public void setListData(List<ApplicationsRes> alt) {
		if(alt!=null){
			al = alt;
		}else{
			al = new ArrayList<ApplicationsRes>();
		}
		// notifyDataSetChanged makes the list view redraw with the new data.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return al.size();
	}

	@Override
	public Object getItem(int position) {
		return al.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position also serves as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is passed in, and its child views are
		// looked up again on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_item_service_apps, null);
		}
		ImageView iconImag = (ImageView) convertView
				.findViewById(R.id.appIconImg);
		RatingBar appStarsBar = (RatingBar) convertView
				.findViewById(R.id.appStarsBar);
		TextView appNameTxt = (TextView) convertView
				.findViewById(R.id.appNameTxt);
		TextView appSizeTxt = (TextView) convertView
				.findViewById(R.id.appSizeTxt);
		TextView appDateTxt = (TextView) convertView
				.findViewById(R.id.appDateTxt);
		Button oneBtn = (Button) convertView.findViewById(R.id.oneAppBtn);
		// Every row's button shares this adapter as its listener; the tag set below tells onClick
		// which item was tapped.
		oneBtn.setOnClickListener(this);

		ImageUtil.Display(iconImag, al.get(position).getImagPath(),
				3);
		appStarsBar.setRating(al.get(position).getStartCnt());
		appNameTxt.setText(al.get(position).getAppName());
		// Joins the download-count label, the count, the size label and the package size into one
		// line.
		appSizeTxt.setText(mContext.getResources().getString(
				R.string.app_down_num)
				+ al.get(position).getDownCnt()
				+ mContext.getResources().getString(R.string.app_down_size)
				+ al.get(position).getPackSize());
		appDateTxt.setText(mContext.getResources().getString(
				R.string.app_release_date)
				+ al.get(position).getAppUpdate());

		// isDown true (not installed) gets download styling and isDown false gets installed styling,
		// as in onClick, where isDown true asks for confirmation and then downloads, and false launches the package.
		if (al.get(position).isDown()) {/** 未安装 */
			oneBtn.setTextColor(mContext.getResources().getColor(
					R.color.app_not_install_text_color));
			oneBtn.setText(mContext.getResources().getString(
					R.string.download_btn));
			oneBtn.setBackgroundResource(R.drawable.download_app_btn_not_install);// 未安装的背景
		} else {/** 已安装 */
			oneBtn.setTextColor(mContext.getResources().getColor(
					R.color.app_installed_text_color));
			oneBtn.setText(mContext.getResources().getString(
					R.string.download_installed_btn));
			oneBtn.setBackgroundResource(R.drawable.download_app_btn_installed);// 已安装的背景
		}
		// The tag is set on every call, so a recycled button always carries the item of the row it
		// now shows.
		oneBtn.setTag(al.get(position));
		return convertView;
	}

	@Override
	public void onClick(final View view) {
		final ApplicationsRes tag = (ApplicationsRes) view.getTag();
		if (tag.isDown()) {/** 弹框确认后下载 */
			ModuleInterface
					.getInstance()
					.showDialog(
							mContext,
							message,
							mContext.getResources().getString(
									R.string.download_app_hint),
							mContext.getResources().getString(
									R.string.agree_btn),
							new SDKDialogClickListener() {
								@Override
								public void rightButtonClick(String content) {
									toDownApp(view, tag);/** 触发下载 */
								}

								@Override
								public void leftButtonClick(String content) {
								}
							});
		} else {/** 打开应用 */
			OpenApp(tag);
		}
	}
	
	/**
	 * 下载应用
	 * @param view
	 * @param tag
	 */
	final void toDownApp(View view, ApplicationsRes tag){
		/**上报统计请求*/
		StatisticsUtils.getInstance().sendAppDownStatistics(mContext, tag,AppConfig.islogin, AppConfig.userPhoneNo);
		// The statistics request goes out before the download starts, using the login state and
		// phone number from AppConfig.
		String packageId = tag.getPackageId();
		// The URL is joined as downPath, then channeled, a slash, appId followed by .dw, and
		// finally the packageId query, with no other separators added.
		String url = tag.getDownPath() + tag.getChanneled() + "/"
				+ tag.getAppId() + ".dw?packageId=" + packageId;
		Intent intent = new Intent();
		// A VIEW intent hands the URL to whichever app handles it, such as a browser, and that app
		// performs the download.
		intent.setAction("android.intent.action.VIEW");
		Uri download_url = Uri.parse(url);
		intent.setData(download_url);
		mContext.startActivity(intent);
	}
	
	/** 打开应用 */
	private void OpenApp(ApplicationsRes tag) {
		// The launch intent is looked up by the package name. When the package has none, for
		// example because it is not installed, the tap does nothing.
		Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(
				tag.getPackageName());
		if (intent == null) {
			return;
		}
		mContext.startActivity(intent);
	}
}
