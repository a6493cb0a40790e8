/*
 * Hosts the WLAN list, map and collection fragments in three fixed containers and shows one at a
 * time through a radio group. Fragments already held by the fragment manager are reused, and any
 * missing ones are added in one transaction. Results of activities started from the list fragment
 * come back here: a detail result gives the hotspot to the map fragment and switches to the map
 * tab, and a city choice is passed to the list fragment's toggleCity.
 */
package com.lanviza.cmcc.view.server.wlan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicInfo;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

/**
 * WLAN tab容器
 */
public class WlanTabActivity extends FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    
    private WlanListFragment listFragment;
    private WlanBMapFragment bmapFragment;
    private WlanCollectFragment collectFragment;
    private FragmentManager mManager;
    private RadioGroup rGroup;
    protected RelativeLayout wlanLayout = null;
    private View listLayout = null;
    private View mapLayout = null;
    private View collectLayout = null;
    
    /**
     * Request codes shared with WlanListFragment, which starts its activities through this
     * activity so that the results arrive here.
     */
    public static final int REQ_CODE_GOTO_DETAIL = 0;
    public static final int REQ_CODE_TOGGLE_CITY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wlan);
        initViews();
    }

    private void initViews() {
        wlanLayout = (RelativeLayout) findViewById(R.id.activity);
        Button back = (Button) findViewById(R.id.btn_back);
        rGroup = (RadioGroup) findViewById(R.id.wlan_options);
        mManager = getSupportFragmentManager();
        // Looks up fragments the manager already holds, for example after the activity is
        // recreated, so they are not added a second time.
        listFragment = (WlanListFragment) mManager.findFragmentById(R.id.layout1);
        bmapFragment = (WlanBMapFragment) mManager.findFragmentById(R.id.layout2);
        collectFragment = (WlanCollectFragment) mManager.findFragmentById(R.id.layout3);
        listLayout = findViewById(R.id.layout1);
        mapLayout = findViewById(R.id.layout2);
        collectLayout = findViewById(R.id.layout3);
        
        // Only fragments not found above are added, and all of them are committed together.
        FragmentTransaction tran = mManager.beginTransaction();
        if (collectFragment == null) {
            collectFragment = new WlanCollectFragment();
            tran.add(R.id.layout3, collectFragment);
        }
        if (bmapFragment == null) {
            bmapFragment = new WlanBMapFragment();
            tran.add(R.id.layout2, bmapFragment);
        }
        if (listFragment == null) {
            listFragment = new WlanListFragment();
            tran.add(R.id.layout1, listFragment);
        }
        tran.commit();

        back.setOnClickListener(this);
        rGroup.setOnCheckedChangeListener(this);
        // The share text is formatted once and reused on every tap of the share button.
        final String wlanStr = String.format(getString(R.string.wlan_app_share_content), "WLAN热点");
		View showShareMenuBtn = this.findViewById(R.id.menufunction_button);
		showShareMenuBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    WebtrendsUtils.getInstance(WlanTabActivity.this).onButtonClick("/CommonHtml5Activity/showSharePopupWindow", "分享点击量", "DF01701", "DF0170110", "DF01701", "点击二级页面的分享", "click");
			    // A screenshot path is passed along with the share text, and an empty string is
			    // sent when the capture gives null.
			    String imagePath = CaptureUtils.captureSreen(WlanTabActivity.this);
                if(imagePath == null) {
                    imagePath = "";
                }
                ModuleInterface.getInstance().showShareMenu(WlanTabActivity.this, wlanStr, imagePath);
			}
			
		});
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // Only OK results are handled here; any other result goes to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case REQ_CODE_GOTO_DETAIL:
                WlanServicInfo servicInfo = (WlanServicInfo) data.getExtras().getSerializable("wlan_info");
                if(servicInfo != null && bmapFragment != null) {
                    bmapFragment.setDetailInfo(servicInfo);
                    // The map fragment gets the result explicitly, because the detail screen was
                    // started from this activity rather than from that fragment.
                    bmapFragment.onActivityResult(requestCode, resultCode, data);
                    // Checking the map radio fires onCheckedChanged, which makes the map container
                    // visible.
                    rGroup.check(R.id.radio_map);
                }
                break;
            case REQ_CODE_TOGGLE_CITY:
                if(data != null) {
                    // 刷新页面
                    listFragment.toggleCity(data);
                }
                
                break;
            default:
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 切换tab的监听器
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All three containers are hidden first, so exactly one is visible after a known id and
        // none after an unknown one.
        listLayout.setVisibility(View.GONE);
        mapLayout.setVisibility(View.GONE);
        collectLayout.setVisibility(View.GONE);
        switch (checkedId) {
        case R.id.radio_list:
            listLayout.setVisibility(View.VISIBLE);
            break;
        case R.id.radio_map:
            mapLayout.setVisibility(View.VISIBLE);
            break;
        case R.id.radio_collect:
            collectLayout.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity, whichever tab is showing.
        finish();
    }
    
}
