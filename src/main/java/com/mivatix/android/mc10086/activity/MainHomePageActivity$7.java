package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.service.StatisticalReportService;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.mivatix.android.userdef.personalizedClicks.PersonalizedClicksEnterBean;
import com.lanviza.lib.tools.DisplayUtil;

import java.util.List;

//点击图片跳转到规定页面
class MainHomePageActivity$7 implements AdapterView.OnItemClickListener {
	/**
	 * This holds the activity that owns the banner. Its advertisements, login state and province
	 * are read at click time.
	 */
	final MainHomePageActivity activity;
	private final List list;
	
	MainHomePageActivity$7(final MainHomePageActivity activity, final List list) {
		this.activity = activity;
		this.list = list;
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(list != null&&list.size()>0){
			// The gallery id can run past the list size, so it is folded back into the list. For
			// example, 5 ads and id 12 give position 2.
			position = (int)(id%list.size());
			if(activity.advertisements!=null&&activity.advertisements.size()>0){
				// The folded position comes from the captured list but indexes
				// activity.advertisements, so it is bounds-checked against that list.
				if(position<activity.advertisements.size()){
					String productCode = activity.advertisements.get(position).getAddCode();
					String productName = activity.advertisements.get(position).getAddName();
					// Ads without a product code ignore clicks entirely.
					if(productCode!=null&&!productCode.equals("")&&productCode.length()>0){
						PersonalizedClicksEnterBean personalizedClicksEnterBean = new PersonalizedClicksEnterBean();
						personalizedClicksEnterBean.setCodeValue(102);
						
						personalizedClicksEnterBean.setPhoneNum(activity.user_phoneNum);
						personalizedClicksEnterBean.setImei(DisplayUtil.getImei(activity));
						if(activity.islogin){
							personalizedClicksEnterBean.setLflag("1");
						}else{
							personalizedClicksEnterBean.setLflag("0");
						}
						personalizedClicksEnterBean.setClient_ver(DisplayUtil.getClientVersion((Context) activity));
						personalizedClicksEnterBean.setSysType(DisplayUtil.getSysType(activity));
						personalizedClicksEnterBean.setClickCode("1");
						personalizedClicksEnterBean.setCode_name("1");
						personalizedClicksEnterBean.setProvince_code(activity.provinceid);
						personalizedClicksEnterBean.setType("1");
						Intent intent = null;
						
						Bundle b = null;
						// The click statistic is sent through StatisticalReportService before
						// navigating.
						intent = new Intent(activity,StatisticalReportService.class);
						b = new Bundle();
						b.putSerializable("infoBean", personalizedClicksEnterBean);
						intent.putExtras(b);
						activity.startService(intent);
						
						
						String proType = activity.advertisements.get(position).getAddType();
						String visitType = activity.advertisements.get(position).getVisitType();
						Bundle bundle = new Bundle();
						// Visit type "1" opens VisitUrl in the web view. Any other value opens the
						// product detail.
						if(visitType != null&&!visitType.equals("")&&visitType.equals("1")){
							bundle.putString("vType", visitType);
							bundle.putString("VisitUrl", activity.advertisements.get(position).getVisitUrl());
							BusinessManager.getInstance().startActivity(activity.context, MyWebViewActivity.class, null, bundle);
						}else{
							MobilityDetailInfoBean detailInfoBean = new MobilityDetailInfoBean();
							String typeName = null;
							int codeValue = -1;
							detailInfoBean.setSechType(proType);
							detailInfoBean.setProductid(productCode);
							if(proType!=null&&!proType.equals("")&&proType.length()>0){
								// Type "0" sends code 70 with the user's phone and province, which
								// are replaced by "" and "9999" when logged out. Type "1" sends
								// 36, and type "2" sends 35. Any other non-empty type keeps
								// codeValue -1 and a null type name.
								if("0".equals(proType)){
									typeName = "商品信息";
									codeValue = 70;
									detailInfoBean.setPhoneNum(activity.user_phoneNum);
									detailInfoBean.setProCode(activity.provinceid);
									if(!activity.islogin){
										detailInfoBean.setPhoneNum("");
										detailInfoBean.setProCode("9999");
									}
								}else if("1".equals(proType)){
									typeName = "优惠信息";
									codeValue = 36;
								}else if("2".equals(proType)){
									typeName = "移动公告";
									codeValue = 35;
								} 
								bundle.putString("TITLE",  
										typeName+","
										+productName);
								bundle.putInt("codeValue",  codeValue);
								detailInfoBean.setCodeValue(codeValue);
								BusinessManager.getInstance().executeInterface(activity.context, MyDetailAndImageActivity.class, detailInfoBean, bundle, null);
							}	
						}
					}				
				}
			}
		}
	}
	
}
