/*
 * Loads the home flow data through homeDao in the background. A non-null result marks the fragment
 * initialized and posts refreshTask to the UI handler; either way loading is cleared and code 3
 * ends the spinner and pull refresh.
 */
package com.valvalio.ech.jfmall;

/**
 * 加载首页数据
 */
class IndexFlowLoadTask implements Runnable {

	final JFMalllHomeFragment fragment;
	
	IndexFlowLoadTask(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void run() {			
		if (fragment.homeDao.getIndexFlowInfos(fragment.activity, fragment.uiHandler)!= null) {
			fragment.initialized = true;
			fragment.uiHandler.post(fragment.refreshTask);
		} 				
		fragment.loading = false;
		// 加载结束
		fragment.uiHandler.sendEmptyMessage(3);
	}
		
}
