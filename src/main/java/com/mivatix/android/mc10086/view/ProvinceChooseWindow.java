/*
 * Shows a province picker dialog and stores the chosen province in the USER_INFORMATION shared
 * preferences. Callers take the single instance from getInstance and call show. show inflates the
 * grid layout, replaces any dialog still open, then runs initialize to load provinces from the
 * local data store and bind the grid. A tap highlights the cell, saves its code and name, closes
 * the dialog and passes the name and code to the callback given to show. The activity, inflater,
 * dialog and callback live in fields, so the adapter and click handler depend on show having run
 * first.
 */
package com.mivatix.android.mc10086.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.MyListItem;
import com.mivatix.android.mc10086.beans.PersonalizedProvince;
import com.mivatix.android.mc10086.tools.DatabaseHelper;
import com.mivatix.android.mc10086.tools.DataHelper;
import com.lanviza.lib.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ProvinceChooseWindow {
    
    
    /**
     * Set by each show call; the adapter also uses it for preferences and colours.
     */
    Activity context = null;
    private View view = null;
    public List<String> mList = null;
    public ListView listView = null;
    private MyAdapter adapter = null;
    
    private final String dbtype = "-1";
    private final int flag = 0;
    private MyGridView myGridView;
    /**
     * Rows shown in the grid, rebuilt on every initialize; grid positions index directly into it.
     */
    List<MyListItem>  provincesList = null;
    private final DatabaseHelper dbm = null;
    private final SQLiteDatabase db = null;
    private final Cursor cursor = null;
    /**
     * Shared lazily created instance, so fields set by one show call remain until the next call
     * replaces them.
     */
    private static ProvinceChooseWindow tInstance = null;
    ProvinceChooseinterface myinterface = null;
    AlertDialog alertDialog ;
    /**
     * Static, taken from the last activity passed to show; the adapter inflates cells with it.
     */
    static LayoutInflater Inflater ;
    
    
    public ProvinceChooseWindow(){
    }
    
     public  interface  ProvinceChooseinterface{
         void onChoose(String name,String code);
    }
     
    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static ProvinceChooseWindow getInstance(){
        if (tInstance == null) {
            synchronized (ProvinceChooseWindow.class) {
                if (tInstance == null) {
                    tInstance = new ProvinceChooseWindow();
                }
            }
        }
        return tInstance;
    }
    
    /**
     * Must run after show has set context and myGridView. Null entries and entries without a name
     * are skipped and names are trimmed, so the list can be shorter than the query result; a null
     * or empty result gives an empty grid.
     */
    private void initialize(){
        provincesList = new ArrayList<MyListItem>();
        List<PersonalizedProvince> provinceList = DataHelper.getInstance(context).queryAll(PersonalizedProvince.class);
        if(provinceList != null && provinceList.size()>0){
            for(int i = 0 ;i<provinceList.size();i++){
                final PersonalizedProvince bean = provinceList.get(i);
                final MyListItem item = new MyListItem();
                if(bean != null && bean.getProName()!=null){
                    item.setName(bean.getProName().trim());
                    item.setPcode(bean.getProCode());
                    provincesList.add(item);
                }
            }
        }
        // The adapter reads the stored province code once here, so highlighting reflects the
        // preferences at the moment the dialog opens.
        adapter  = new MyAdapter(ProvinceChooseWindow.this);
        myGridView.setAdapter(adapter);
            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {
                    
                    // Highlights the tapped cell directly; other cells keep their current style
                    // until they are redrawn.
                    final TextView tx = (TextView) v.findViewById(R.id.provinncevalue);
                    tx.setTextColor(context.getResources().getColor(R.color.black));
                    tx.setTextSize(20.0f);
                    String name = provincesList.get(position).getName();
                    String pcode = provincesList.get(position).getPcode();
                    // Both keys go into one edit, and commit writes them synchronously before the
                    // dialog closes and the callback runs.
                    SharedPreferences.Editor editor = context.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE).edit();
                    editor.putString("province_of_user_phone", pcode);
                    editor.putString("province_name", name).commit();
                    
                    if(alertDialog !=null && alertDialog.isShowing()){
                        alertDialog.dismiss();
                    } 
                    
                    // The callback is optional; without one, the choice is only saved.
                    if(myinterface != null){
                        myinterface.onChoose(name,pcode);
                    }
               }
            });
    }
    
    /**
     * A dialog still showing is dismissed before a new one is built, so this instance has at most
     * one picker open. Content is set after show so the dialog's own layout does not replace it.
     */
    public void show(Activity context,ProvinceChooseinterface inter){
        this.context = context;
        myinterface = inter;
        Inflater = context.getLayoutInflater();
        view = Inflater.inflate(R.layout.province_layout, null);
        myGridView = (MyGridView) view.findViewById(R.id.province_grid_view);
        if(alertDialog !=null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialog = alertDialogBuilder.create();
        alertDialog.show(); 
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setContentView(view);
        initialize();
    }
    
    /**
     * Grid adapter over provincesList; getItem and getItemId return placeholders, and clicks look
     * entries up by position.
     */
    public class MyAdapter extends BaseAdapter{
        private String  provincescode = null;
        public MyAdapter(ProvinceChooseWindow tau){
            SharedPreferences sp = tau.context.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
            // Stored code from the IndivIduationPRO key, defaulting to "9999" when absent; a cell
            // is highlighted only if its code equals this value.
            provincescode = sp.getString("IndivIduationPRO", "9999");
        }  
        public int getCount() {  
          return provincesList.size();  
        }
        public Object getItem(int position) {  
          return null;  
        }
        public long getItemId(int position) {  
          return 0;  
        }  
        public View getView(int position, View convertView, ViewGroup parent) {  
            // Inflates a fresh cell on every call instead of reusing convertView, so no highlight
            // from another position carries over.
            View v = Inflater.inflate(R.layout.provinccelayout, null);            
            TextView tx = (TextView) v.findViewById(R.id.provinncevalue);
            // provincescode is never null because of the default; a null province code simply does
            // not match.
            if(provincescode.equals(provincesList.get(position).getPcode())){
                tx.setTextColor(context.getResources().getColor(R.color.black));
                tx.setTextSize(20.0f);
            }
            tx.setText(provincesList.get(position).getName());
          return v;  
        }  
    }
}
