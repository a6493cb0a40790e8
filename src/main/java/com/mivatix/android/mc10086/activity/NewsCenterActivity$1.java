package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.beans.PushInfo;
import com.mivatix.android.mc10086.tools.Constants;
import com.mivatix.android.mc10086.tools.db.PushInfoDao;

class NewsCenterActivity$1
  implements AdapterView.OnItemClickListener
{
  final NewsCenterActivity activity;

  NewsCenterActivity$1(NewsCenterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    PushInfo pushInfo = (PushInfo)this.activity.pushList.get(position - 1);
    if (pushInfo.getPushType().equals("Rn"))
    {
      this.activity.getIndivIduationBusiness(this.activity.provinceid);
      this.activity.requestGridItem(810000, null, null, null, null);
    }
    else if (pushInfo.getPushType().equals("YM"))
    {
      this.activity.requestGridItem(2801, null, null, null, null);
      try
      {
        PushInfoDao.updatePushInfo(this.activity.context, Constants.TABLE_PUSH, new String[] { "pushHasRead" }, new String[] { "true" }, pushInfo.getPushId(), "QG");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      Bundle bundle = new Bundle();
      bundle.putString("PUSHINFO", pushInfo.getPushInfo());
      bundle.putString("PUSHFLAG", pushInfo.getPushFlag());
      bundle.putString("PUSHID", pushInfo.getPushId());
      bundle.putString("PUSHTYPE", pushInfo.getPushType());
      bundle.putString("PUSHTIME", pushInfo.getPushTime());
      bundle.putString("PUSHPHONE", pushInfo.getPushPhone());
      ModuleInterface.getInstance().startActivity(this.activity, MyDetailAndImageNewsCenterActivity.class, bundle);
    }
  }
}
