package com.lanviza.cmcc.view.tabs;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 我的页面的消息：2 结束下拉刷新；6、7 以剩余量绘制通话、流量圆环；8、9 以已用量绘制通话、流量圆环
 */
class MinHandler extends Handler {
	private final WeakReference<MineFragment> fragmentRef;

	MinHandler(MineFragment fragment) {
		fragmentRef = new WeakReference<MineFragment>(fragment);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MineFragment f = fragmentRef.get();
		if (f == null) {
			return;
		}
		switch (msg.what) {
		case 2:
			f.mRefreshableView.finishRefresh();
			break;
		case 6:
			f.tongHuaChart.setMaxValue(f.totalMealFreeTonghua);
			f.tongHuaChart.setUnit(f.tongHuaUnit);
			f.tongHuaChart.setRest(f.totalSuRplusTonghua);
			f.tongHuaChart.start();
			post(f.tongHuaThread);
			break;
		case 7:
			f.liuLiangChart.setMaxValue(f.totalMealFreeLiuliang);
			f.liuLiangChart.setUnit(f.liuLiangUnit);
			f.liuLiangChart.setRest(f.totalSuRplusLiuliang);
			f.liuLiangChart.start();
			post(f.liuLiangThread);
			break;
		case 8:
			f.tongHuaYetChart.setMaxValue(f.totalMealFreeTonghua);
			f.tongHuaYetChart.setUnit(f.tongHuaUnit);
			f.tongHuaYetChart.setRest(f.totalMealFreeTonghua - f.totalSuRplusTonghua);
			f.tongHuaYetChart.start();
			break;
		case 9:
			f.liuLiangYetChart.setMaxValue(f.totalMealFreeLiuliang);
			f.liuLiangYetChart.setUnit(f.liuLiangUnit);
			f.liuLiangYetChart.setRest(f.totalMealFreeLiuliang - f.totalSuRplusLiuliang);
			f.liuLiangYetChart.start();
			break;
		default:
			break;
		}
	}
}
