/*
 * Shows the minimal titled detail page: onCreate builds a TemplatePresenter for this activity and
 * at once asks it for data, and setQueryData is the empty hook that takes a response object.
 */
package com.lanviza.cmcc.view;

import android.os.Bundle;

import com.lanviza.cmcc.presenter.TemplatePresenter;

//如果需要标题栏，请选择此
public class TemplateActivity extends UIDetailActivity {
	private TemplatePresenter templatePresenter;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initialize runs, because initData calls it.
        templatePresenter = new TemplatePresenter(this);
        initialize();
    }
    
    private void initialize() {
    	initData();
    }

	private void initData() {
		templatePresenter.getQueryData();
	}
	
	public void setQueryData(Object responseObj) {
	}
	
}
