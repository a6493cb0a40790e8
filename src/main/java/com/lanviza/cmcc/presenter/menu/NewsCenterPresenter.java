/*
 * Reads push messages stored locally through CommonDbUtils and shows them in NewsCenterActivity.
 * Type 1 selects messages whose newType is not "24", and type 2 selects only those equal to "24".
 * Both take at most begin rows, newest createTime first. Both also delete rows whose expireTime is
 * at or before nowTime, from the database and from the returned list.
 */
package com.lanviza.cmcc.presenter.menu;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.push.PushMessageInfo;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.view.menu.NewsCenterActivity;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.List;

public class NewsCenterPresenter extends BasePresenter{

	private NewsCenterActivity newsActivity = null;
	
	public NewsCenterPresenter(NewsCenterActivity mContext) {
		this.mContext = mContext;
		newsActivity = mContext;
	}
	
	/**
	 * 获取数据
	 */
	public void getQueryData(int type,int begin,String nowTime){
	    List<PushMessageInfo> listData = getListPushInfoData(type,begin,nowTime);
		if (listData != null && listData.size()>0) {
			newsActivity.setQueryData(listData);
		}else if(type ==1){
            newsActivity.onFailureShowPage("", mContext.getResources().getString(R.string.have_no_recode));
        }
	}
	
	/**
	 * 查询数据
	 * @param type
	 * @return
	 */
	private List<PushMessageInfo> getListPushInfoData(int type,int begin,String nowTime){
	    List<PushMessageInfo> listPushInfoData = null;

        if(type == 1){

            try {
                // begin is the row limit, not an offset, so it counts how many messages to load.
                listPushInfoData = CommonDbUtils.getInstance(mContext).findAll(Selector.from(PushMessageInfo.class).where("newType", "!=", "24").limit(begin).orderBy("createTime", true));

                if(!"".equals(nowTime)){
                    if(listPushInfoData!=null){
                        // Walks backwards so that removing an element does not shift the indices
                        // still to be visited. Expiry compares strings lexicographically, so
                        // nowTime and expireTime need the same format; for example, "1200" against
                        // "1130" gives a positive result, and the row is deleted.
                        for(int j = listPushInfoData.size()-1; j >=0; j--){
                            if(nowTime.compareTo(listPushInfoData.get(j).getExpireTime())>=0){
                                CommonDbUtils.getInstance(mContext).delete(listPushInfoData.get(j));
                                listPushInfoData.remove(listPushInfoData.get(j));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(type == 2){
        	try {
        		listPushInfoData = CommonDbUtils.getInstance(mContext).findAll(Selector.from(PushMessageInfo.class).where("newType", "=", "24").limit(begin).orderBy("createTime", true));
        		
        		if(!"".equals(nowTime)){
        			if(listPushInfoData!=null){
        				for(int j = listPushInfoData.size()-1; j >=0; j--){
        					if(nowTime.compareTo(listPushInfoData.get(j).getExpireTime())>=0){
        						CommonDbUtils.getInstance(mContext).delete(listPushInfoData.get(j));
        						listPushInfoData.remove(listPushInfoData.get(j));
        					}
        				}
        			}
        		}
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return listPushInfoData;
	}
}
