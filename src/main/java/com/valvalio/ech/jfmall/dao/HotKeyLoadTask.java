/*
 * Pool task started by SearchHotKeyDao.loadDataThread: it loads hot-search terms into the dao's
 * shared list. If any were found, it hands them to the adapter and posts them to the Handler as
 * message what=200.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.adapter2.HotSearchAdapter;

class HotKeyLoadTask
  implements Runnable
{
  private final Context context;
  private final HotSearchAdapter callback;
  private final Handler handler;
  final SearchHotKeyDao hotKeyDao;

  HotKeyLoadTask(SearchHotKeyDao hotKeyDao, Context context, HotSearchAdapter adapter, Handler handler)
  {
    this.hotKeyDao = hotKeyDao;

    this.context = context;
    this.callback = adapter;
    this.handler = handler;
  }

  @Override
  public void run()
  {
    // The dao's list is replaced even when the load returns nothing; in that case the adapter is
    // left alone and no message is sent.
    hotKeyDao.hotKeyList = SearchHotKeyDao.loadHotKeyData(this.context);
    if ((hotKeyDao.hotKeyList != null) && (hotKeyDao.hotKeyList.size() != 0))
    {
      this.callback.setData(hotKeyDao.hotKeyList);
      Message msg = new Message();
      msg.what = 200;
      msg.obj = hotKeyDao.hotKeyList;
      this.handler.sendMessage(msg);
    }
  }
}
