package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.beans.PushInfo;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.mc10086.tools.AppConstants;

/**
 * 列表项点击事件
 */
class NewsCentreActivity$1 implements AdapterView.OnItemClickListener {

    final NewsCentreActivity activity;

    NewsCentreActivity$1(NewsCentreActivity newscentreactivity) {
        activity = newscentreactivity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PushInfo pushInfo = activity.pushInfos.get(position - 1);
        if(pushInfo.getPushType().equals("Rn")){
            activity.requestGridItem(810000, null, null, null, null);
        }else if(pushInfo.getPushType().equals("YM")){
            activity.requestGridItem(2801, null, null, null, null);
            try {
                BehaviorReporter.updatePushInfo(activity.context, AppConstants.PUSH_TABLE, new String[] { "pushHasRead" },new String[] { "true" }, pushInfo.getPushId(), "QG");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            Bundle extra = new Bundle();
            extra.putString("PUSHINFO", pushInfo.getPushInfo());
            extra.putString("PUSHFLAG", pushInfo.getPushFlag());
            extra.putString("PUSHID", pushInfo.getPushId());
            extra.putString("PUSHTYPE", pushInfo.getPushType());
            extra.putString("PUSHTIME", pushInfo.getPushTime());
            extra.putString("PUSHPHONE", pushInfo.getPushPhone());
            ModuleInterface.getInstance().startActivity(activity, MyDetailAndImageNewsCenterActivity.class, extra);
        }
    }
}
