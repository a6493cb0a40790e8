/*
 * A TextView that works as a single-choice picker: setAdapter fills it with strings and shows the
 * first, and a tap opens a dialog listing every string with a radio button. The adapter checks the
 * row whose text equals selectedText. Tapping a row or its radio button copies that text back into
 * this view, closes the dialog and records the position, which getSelectedItemId then reports.
 * selectedText and alertDialog are shared between the outer view and its inner adapter, and the
 * same dialog object is reused across taps.
 */
package com.mivatix.android.mc10086.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;

import java.util.ArrayList;

public class MySpinner extends TextView{
    
    private ArrayList<String> allamounts;
    private Context mContext = null;
    /**
     * Created on the first tap and reused afterwards.
     */
    AlertDialog alertDialog = null;
    private ArrayAdapter<String> mAdapter = null;
    /**
     * Text of the current choice; the adapter compares each row against it to decide which radio
     * button is checked.
     */
    String selectedText = null;

    public MySpinner(Context context) {
        super(context);
        this.mContext = context;
    }
 
    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }
    
    private void setItemText(String text) {
        setText(text);
    }
    
    /**
     * Returns 0 before setAdapter has been called, which is also the id of the first item.
     */
    public int getSelectedItemId(){
    	return mAdapter != null ? mAdapter.getSelectedId() : 0;
    }
    
    /**
     * The array must hold at least one string, since its first element becomes the initial
     * selection. The strings are copied into a new list, and the click listener is installed only
     * here.
     */
    public void setAdapter(String[] list){
    	allamounts = new ArrayList<String>();
		for (int i=0; i<list.length; i++) {
			allamounts.add(list[i]);
		}
		
        selectedText = list[0];
        setItemText(selectedText);
    	mAdapter = new ArrayAdapter<String>(mContext, allamounts);
    	setOnClickListener(mOnClickListener);
    }
    
    /**
     * Reads the view's current text as the selection before opening the dialog, so the checked row
     * matches what is displayed.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        public void onClick(View view) {
            TextView tv = (TextView) view;
            if (tv != null) {
                selectedText = tv.getText().toString();
                showListDialog();
            }
        }
    };

    /**
     * Non-static inner class: its setText calls resolve to the enclosing MySpinner, and it reads
     * and writes the outer selectedText and alertDialog. Rows are always strings; T is not used.
     */
    public class ArrayAdapter<T> extends BaseAdapter {
        private LayoutInflater mInflater;
        private ArrayList<String> list = null;
        private int selectedItemId = 0;
        
        public ArrayAdapter(Context context, ArrayList list){
        	mInflater = LayoutInflater.from(context);
            this.list = list;
        }

        /**
         * Shared handler for row and radio clicks: shows the tapped text in the spinner, dismisses
         * the dialog and stores the position.
         */
        final void setSelectedData(final View itemView, int position){
        	TextView textView = (TextView) itemView.findViewById(R.id.text);
            setText(textView.getText().toString());
            selectedText = textView.getText().toString();
            if(alertDialog != null){
            	alertDialog.dismiss();
            }
    		selectedItemId = position;
        }
        
        public int getCount() {
            return list.size();
        }

        public String getItem(int position) {
            return list.get(position).toString();
        }

        public long getItemId(int position) {
            return position;
        }
        
        public int getSelectedId() {
            return selectedItemId;
        }

        public void setSelectedId(int selectedItemId) {
            this.selectedItemId = selectedItemId;
        }
        
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View itemView;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_secorypassword, null);
            }
            itemView = convertView;
            TextView textView = (TextView) itemView.findViewById(R.id.text);
            textView.setText(list.get(position));
            RadioButton radioButton = (RadioButton) itemView.findViewById(R.id.radiobtn);
        	// Unchecked first because convertView may be a recycled row that was checked for
        	// another position.
        	radioButton.setChecked(false);
            
            // Binding the matching row also updates selectedItemId, so the id follows the text
            // even without a tap; with duplicate strings, the last match bound wins.
            if(selectedText.equals(textView.getText().toString())){
            	radioButton.setChecked(true);
            	selectedItemId = position;
            }
            
            // Both the row and the radio button get the listener, since a RadioButton handles its
            // own clicks.
            itemView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    setSelectedData(itemView,position);
                }
            });
            
            radioButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                	setSelectedData(itemView,position);
                }
            });
            
            // With one item only the top style applies; with two, position 0 is top and 1 is
            // bottom; rows in between get the center style.
            if(position == 0){
            	itemView.setBackgroundResource(R.drawable.listtop);
    		}
            else if(position == this.getCount() - 1){
            	itemView.setBackgroundResource(R.drawable.listbottom);
    		}
            else {
                itemView.setBackgroundResource(R.drawable.listcenter);
    		}
            return convertView;
        }
    }
    
    /**
     * The dialog is created once. show comes before setContentView because AlertDialog builds its
     * own layout when first shown, which would replace content set earlier. Each call binds a
     * fresh ListView from listdialog to the shared adapter.
     */
    public void showListDialog(){
    	{
            if (null == alertDialog) {
                alertDialog = new AlertDialog.Builder(mContext).create();
            }
        }
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setContentView(R.layout.listdialog);
        
        ListView lv = (ListView)dialogWindow.findViewById(R.id.listView);
        lv.setAdapter(mAdapter);     
    }
    
 
}
