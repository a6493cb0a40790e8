/*
 * Expiry-date picker with two PickerViews, one for months and one for years, each filled from a
 * display list supplied by the caller. Each selection is mapped back to its key through the
 * matching map. OK writes "month/year" of the chosen keys into the caller's TextView and closes
 * the dialog, while cancel only closes it. monthStr and yearStr are the state shared by the select
 * listeners, the setters and the OK handler.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.view.PickerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpDateDialog extends Dialog {
	
	private PickerView month_pv;
	private PickerView year_pv;
	private Button okBtn;
	private Button cancleBtn;
	TextView expDtText;
	
	HashMap<String ,String > monthMap = new HashMap<String, String>();
	HashMap<String ,String >yearMap = new HashMap<String, String>();
	private ArrayList<String> monthList = new ArrayList<String>();
	private ArrayList<String> yearList = new ArrayList<String>();
	String yearStr;
	String monthStr;
	
	private View.OnClickListener okOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// Writes whatever monthStr and yearStr hold at this moment; for example, month key 03
			// and year key 25 give 03/25. The two values change only through a picker selection or
			// the setters.
			expDtText.setText(monthStr+"/"+yearStr);
			dismiss();
		}
	};
	
	private View.OnClickListener cancleOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			dismiss();
		}
	};
	
	/*
	 * 构造函数
	 */
	public ExpDateDialog(Context context) {
		super(context);
	}
	
	/**
	 * Stores the lists and maps as passed, without copying. A selection sets a key only if the
	 * map's values match the list entries the picker displays.
	 */
	public ExpDateDialog(Context context, TextView expDtText,
			HashMap<String, String> monthMap, HashMap<String, String> yearMap,
			ArrayList<String> monthList, ArrayList<String> yearList) {
		super(context);
		this.expDtText = expDtText;
		this.monthList=monthList;
		this.yearList=yearList;
		this.monthMap = monthMap;
		this.yearMap = yearMap;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resource.getLayoutByName(getContext(), "dialog_date_picker"));
		month_pv = (PickerView) findViewById(Resource.getIdByName(getContext(), "month_pv"));
		year_pv = (PickerView) findViewById(Resource.getIdByName(getContext(), "year_pv"));
		okBtn = (Button) findViewById(Resource.getIdByName(getContext(), "dialogExpdt_ok_button"));
		cancleBtn = (Button) findViewById(Resource.getIdByName(getContext(), "dialogExpdt_cancel_button"));
		okBtn.setOnClickListener(okOnClickListener);
		cancleBtn.setOnClickListener(cancleOnClickListener);
		month_pv.setData(monthList);
		year_pv.setData(yearList);
		// 根据选中的显示值反查对应的键
		month_pv.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				// Looks for the key whose value equals the shown text. If several keys share that
				// text, the last one met in HashMap iteration order wins, and if none matches,
				// monthStr keeps its previous value.
				for(int i =0;i<monthMap.size();i++){
					for(String key:monthMap.keySet()){
						if(monthMap.get(key).equals(text)){
							monthStr = key;
						}
					}
				}
				
			}
		});
		
		year_pv.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				for(int i =0;i<yearMap.size();i++){
					for(String key:yearMap.keySet()){
						if(yearMap.get(key).equals(text)){
							yearStr = key;
						}
					}
				}
				
			}
		});
	}
	
	public String getMonthStr() {
		return monthStr;
	}

	public void setMonthStr(String monthStr) {
		this.monthStr = monthStr;
	}

	public String getYearStr() {
		return yearStr;
	}

	public void setYearStr(String yearStr) {
		this.yearStr = yearStr;
	}
	
	
}
