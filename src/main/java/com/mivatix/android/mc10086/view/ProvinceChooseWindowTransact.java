/*
 * Shows one shared dialog with a grid of provinces loaded from the local database and stores the
 * user's pick. show() must run first, since it sets the activity, the callback, the static
 * inflater and the grid, opens a new AlertDialog and then calls initialize(). initialize() builds
 * the province list and binds MyAdapter, which reads that list and the activity through its owner
 * and highlights the province whose code is already saved in the USER_INFORMATION preferences. A
 * tap on any item but the first saves that code and name to those preferences, closes the dialog
 * and passes both to the callback.
 */
package com.mivatix.android.mc10086.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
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
import com.mivatix.android.mc10086.tools.DatabaseManager;
import com.mivatix.android.mc10086.tools.db.EntityDao;
import com.lanviza.lib.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ProvinceChooseWindowTransact {
    //上下文
    Activity context = null;
    // 自定义AlertDialog View
    private View view = null;
    // 数据
    public List<String> mList = null;
    // ListVIew对象
    public ListView listView = null;
    // 声明对象
    private MyAdapter adapter = null;

    /**
     * Set again from the current activity on each show() and read by MyAdapter.getView, so no item
     * can be inflated before show() has run.
     */
    static LayoutInflater Inflater;

    private final String dbtype = "-1";
    private final int flag = 0;

    List<MyListItem> provincesList = null;
    //数据库操作服务
    private final EntityDao dbm=null;
    private final SQLiteDatabase db=null;
    private final Cursor cursor=null;
    AlertDialog alertDialog;
    private MyGridView myGridView;

    ProvinceChooseinterfaceTransact myinterface = null;

    /**
     * Receives the chosen province's name and code after they have been saved and the dialog has
     * been dismissed.
     */
    public interface ProvinceChooseinterfaceTransact{
        void onChoose(String provinceName, String provinceCode);
    }

    public ProvinceChooseWindowTransact(){
    }

    private static ProvinceChooseWindowTransact tInstance = null;

    /**
     * Lazily creates one instance with double-checked locking, so every caller shares the same
     * object and fields set by one show() stay until the next show() overwrites them.
     */
    public static ProvinceChooseWindowTransact getInstance(){
        if(tInstance == null) {
            synchronized (ProvinceChooseWindowTransact.class) {
                if (tInstance == null)
                    tInstance = new ProvinceChooseWindowTransact();
            }
        }

        return tInstance;
    }

    /**
     * Rebuilds provincesList on each call from every PersonalizedProvince row. Null rows and rows
     * without a name are skipped and names are trimmed, so grid positions match list indexes with
     * no gaps. The first surviving entry becomes the disabled first cell.
     */
    private void initialize() {
        provincesList = new ArrayList<MyListItem>();

        List<PersonalizedProvince> list = DatabaseManager.getInstance(context).queryAll(PersonalizedProvince.class);

        if(list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                PersonalizedProvince province = list.get(i);
                MyListItem mli = new MyListItem();
                if(province!=null && province.getProName()!=null){
	                mli.setName(province.getProName().trim());
	                mli.setPcode(province.getProCode());
                	provincesList.add(mli);
                }
            }
        }

        // The adapter reads the saved province code only once, when it is built here; a pick made
        // while the dialog is open is highlighted by the click handler directly on the tapped
        // view.
        adapter = new MyAdapter(this);
        //将适配器绑定GridView
        myGridView.setAdapter(adapter);

        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored, matching the first cell that MyAdapter.getView greys out
                // and disables.
                if(position != 0) {
                    TextView nameTV=(TextView) view.findViewById(R.id.item_name);
                    nameTV.setTextColor(context.getResources().getColor(R.color.smengtong_menu));
                    nameTV.setTextSize(20.0F);
                    String name=provincesList.get(position).getName();
                    String pcode=provincesList.get(position).getPcode();
                    // Both puts go to the same editor, so the single commit() chained onto the
                    // second put writes the code and the name together.
                    SharedPreferences shar = context.getSharedPreferences("USER_INFORMATION", Service.MODE_PRIVATE);
                    SharedPreferences.Editor myEditor = shar.edit();
                    myEditor.putString("IndivIduationPRO", pcode); //选择的省份编码
                    myEditor.putString("province_name", name).commit(); //选择的省份名称

                    // The values are saved before the dialog closes and the callback runs, so a
                    // callback that reads USER_INFORMATION already sees the new pick.
                    if(alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }

                    if(myinterface != null) {
                        myinterface.onChoose(name, pcode);
                    }
                }
            }
        });
    }

    /*
     * show AlertDialog
     */
    public void show(Activity context,ProvinceChooseinterfaceTransact myinterface,boolean cancelable) {
        this.context = context;
        this.myinterface = myinterface;
        Inflater = this.context.getLayoutInflater();
        view = Inflater.inflate(R.layout.dialogforlistview, null);
        myGridView = (MyGridView) view.findViewById(R.id.mygridview);

        // The singleton keeps only one dialog reference, so a dialog still showing from an earlier
        // call is dismissed before it is replaced.
        if(alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        alertDialog.setCancelable(cancelable);
        alertDialog.setCanceledOnTouchOutside(cancelable);
        // The inflated grid layout replaces the window content after show(); the cancelable flag
        // governs both the back key and touches outside.
        alertDialog.getWindow().setContentView(view);

        // 初始化界面
        initialize();
    }

    public static class MyAdapter extends BaseAdapter {
        private String provincescode=null;
        final ProvinceChooseWindowTransact owner;
        public MyAdapter(ProvinceChooseWindowTransact owner){
            this.owner = owner;
            SharedPreferences shar = owner.context.getSharedPreferences("USER_INFORMATION", Service.MODE_PRIVATE);
            // Falls back to "9999" when no code is stored, so provincescode is never null and the
            // equals call in getView cannot throw NullPointerException.
            provincescode = shar.getString("IndivIduationPRO", "9999");
        }

        @Override
        public int getCount() {
            return owner.provincesList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a fresh item view on every call and ignores convertView, so the grey, disabled
         * and highlight styling never has to be reset.
         */
        @Override
        public View getView(int postion, View convertView, ViewGroup parent) {
            //将视图对象化
            View mView=Inflater.inflate(R.layout.gridview_item, null);
            //将名字展示到UI上
            TextView nameTV=(TextView) mView.findViewById(R.id.item_name);
            // 第一项不可选
            if(postion == 0){
                // The first cell is greyed and made non-clickable here; the grid's click listener
                // also skips position 0 on its own.
                nameTV.setTextColor(owner.context.getResources().getColor(R.color.gestures_setting_text_color));
                nameTV.setEnabled(false);
                nameTV.setClickable(false);
            }
            //将已选择的省份视图高亮
            if (provincescode.equals(owner.provincesList.get(postion).getPcode()) && postion != 0) {
                nameTV.setTextColor(owner.context.getResources().getColor(R.color.smengtong_menu));
                nameTV.setTextSize(20.0F);
            }
            nameTV.setText(owner.provincesList.get(postion).getName());
            return mView;
        }

    }
}
