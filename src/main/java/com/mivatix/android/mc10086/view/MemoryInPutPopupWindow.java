/*
 * Shows a full-width drop-down of previously entered input strings under an input field, with a
 * footer entry that wipes the stored history. The full constructors set the supplied view as
 * content, then initialize finds the ListView in it, adds the clear-history footer and binds an
 * adapter over the same list object the caller passed in. The int flag given at construction picks
 * which record category the footer clears, and the dbtype string is used only when flag is 3.
 * Showing the window is left to the caller.
 */
package com.mivatix.android.mc10086.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.MessageTable;

import java.util.List;

public class MemoryInPutPopupWindow extends PopupWindow{

    
    Context context = null;
    private View memoryInput = null;
    public List<String> mList = null;
    public ListView listView = null;
    private MyAdapter adapter = null;
    /**
     * Record type passed to clearRecords when flag is 3; stays "-1" when the five-argument
     * constructor is used.
     */
    String dbtype = "-1";
    /**
     * Selects what the footer clears: 1 the personal input type, 2 the work-order input type, 3
     * the dbtype string; any other value, including the default 0, clears nothing.
     */
    int flag = 0;
    
    /**
     * Creates an empty popup: no content view, list or adapter is set and initialize is not run,
     * so listView and mList stay null.
     */
    public MemoryInPutPopupWindow(Context context){
    	super(context);
    	this.context = context;
    }
    /**
     * parentView is accepted but not stored. Width fills the parent and height wraps the list;
     * focusable lets the popup receive key input such as back.
     */
    public MemoryInPutPopupWindow(Context ctx, View memoryView, View parentView, List<String> list, int f){
    	super(ctx);
    	this.context = ctx;
    	this.memoryInput = memoryView;
    	this.mList = list;
    	flag = f;
        setContentView(this.memoryInput);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    	setFocusable(true);
    	
    	initialize();
    }
    
    /**
     * Same as the five-argument form, plus the record type used when flag is 3.
     */
    public MemoryInPutPopupWindow(Context ctx, View memoryView, View parentView, List<String> list, int f, String dbtype){
        super(ctx);
        this.context = ctx;
        this.memoryInput = memoryView;
        this.mList = list;
        flag = f;
        this.dbtype = dbtype;
        setContentView(this.memoryInput);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        
        initialize();
    }
    
    private void initialize(){
    	// The content view must contain memory_input_list, otherwise listView is null and the
    	// following calls fail.
    	listView = (ListView) memoryInput.findViewById(R.id.memory_input_list);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.memory_input_footer, null);
        // The footer is added before setAdapter, which older ListView versions require, and is
        // marked selectable.
        listView.addFooterView(view, null, true);
        
        TextView clearHistory = (TextView) view.findViewById(R.id.clear_history);
        clearHistory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {			
            	// The toast appears before any records are cleared, and for every flag value.
            	ModuleInterface.getInstance().showToast(context, MessageTable.getMessages().get("MSG5067"), null, 1);
                if(flag == 1){
                    //个人相关内存输入框
                    BehaviorReporter.clearRecords(context, ""+AppConstants.personalInputType);
                }
                else if(flag == 2){
                    //工单
                    BehaviorReporter.clearRecords(context, "" + AppConstants.workOrderInputType);
                }
                // 交易查询
                else if (flag == 3) {
                    // Uses the dbtype given to the six-argument constructor.
                    BehaviorReporter.clearRecords(context, dbtype);
                }
                // Closing the popup after clearing keeps the old entries from staying on screen;
                // mList itself is not emptied here.
                if (isShowing()) { // 如果列表在显示
                    dismiss();
                }
            }
        });
        
        // The adapter shares the caller's list reference, so changes to that list show once
        // notifyDataSetChanged is called.
        adapter = new MyAdapter(context,mList);
        listView.setAdapter(adapter);
    }
    
    
    /**
     * String adapter using a view holder; getItem and getItemId return placeholders, so rows are
     * read by position from the list.
     */
    public class MyAdapter extends BaseAdapter {
        private List<String> appList = null;
        private final LayoutInflater mInflater;
        /**
         * Holder of the row currently being bound; it is reassigned on every getView call rather
         * than kept per row.
         */
        private ViewHolder holder = null;

        public MyAdapter(Context context, List list) {
            mInflater = LayoutInflater.from(context);
            appList = list;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows carry their holder in the tag set below; new rows inflate
            // holder_with_point and hide its image.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            }
            else{
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.holder_with_point, null);
                holder.title = (TextView) convertView.findViewById(R.id.holder_title);
                holder.image = (ImageView) convertView.findViewById(R.id.holder_img);
                holder.image.setVisibility(View.GONE);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.holder);
                convertView.setTag(holder);
            }       
                       
            // With a null list, a recycled row keeps whatever title it showed before.
            if(appList != null){
                holder.title.setText(appList.get(position));
            }
            
            // The background is set on every bind because a recycled row may still have the top
            // style; for example, position 0 gets memory_input_top and position 1 gets bg.
            if(position ==0){
                convertView.setBackgroundResource(R.drawable.memory_input_top);
            }
            else {
                convertView.setBackgroundResource(R.drawable.bg);
            }
            
            return convertView;
        }

        /**
         * Only swaps the reference; the ListView redraws after notifyDataSetChanged is called.
         */
        public void setList(List<String> list) {
            this.appList = list;
        }

        public final class ViewHolder {
            public TextView title = null;
            public ImageView image = null;
            public LinearLayout layout = null;
        }

        /**
         * Needs a non-null list; the count excludes the footer, which ListView adds on its own.
         */
        public int getCount() {
            return appList.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }
    }
}
