/*
 * Loads a list of applications from the backend and, before handing it to a presenter, marks which
 * of them are installed on the device as user apps. loadAppData stores the presenter callback in a
 * field, builds a fresh ModelCallBackInf and sends the request. On a "000000" reply the callback
 * parses the body and processData checks package names against PackageManager. The adjusted list
 * is then written back into the response object before onBusinessSuccess.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.applications.ApplicationsDataRes;
import com.lanviza.cmcc.beans.server.applications.ApplicationsReq;
import com.lanviza.cmcc.beans.server.applications.ApplicationsRes;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsModel extends BaseModel {

    private ModelCallBackInf modelCallBackInf=null;
    PresenterCallBackInf presenterCallBackInf=null;
    /**
     * Working copy of the parsed app list, shared between the response callback and processData;
     * it holds the list from the latest reply.
     */
    List<ApplicationsRes> applicationsReses = null;

    public ApplicationsModel(Context context){
        this.mContext=context;
    }

    public void loadAppData(ApplicationsReq applicationsReq,PresenterCallBackInf presenterCallBackInf){
        // The callback reads this field, not the parameter, when the reply arrives, so a second
        // call before the first reply routes both replies to the latest presenter callback.
        this.presenterCallBackInf=presenterCallBackInf;

        initModelCallback();
        HttpUtils.getInstance()
                .requestData(mContext,"30015",applicationsReq,"",modelCallBackInf);
    }



    private void initModelCallback(){
        modelCallBackInf=new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean response) {
                String retCode=response.getRetCode();
                if("000000".equals(retCode)){
                    ApplicationsDataRes applicationsDataRes = JSON.parseObject(response.getRspBody(),ApplicationsDataRes.class);
                    applicationsReses = applicationsDataRes.getApp();
                    processData();
                    applicationsDataRes.setApp(applicationsReses);
                    presenterCallBackInf.onBusinessSuccess(applicationsDataRes);
                }else{
                    // A non-success code is reported through onHttpFailure, not onBusinessFailure,
                    // so the presenter sees it the same way as a transport error.
                    presenterCallBackInf.onHttpFailure(retCode, response.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String retCode, String textDesc) {
                presenterCallBackInf.onHttpFailure(retCode, textDesc);
            }
        };
    }

    /**
     * For each server app whose package name equals an installed non-system package, sets its down
     * flag to false; every other app keeps the value the server sent. The work grows as server
     * apps times installed packages.
     */
    final void processData() {
        List<String> pknName = getSystemAppPackName();
        for (int i = 0; i < applicationsReses.size(); i++) {
            for (int j = 0; j < pknName.size(); j++) {
                if (applicationsReses.get(i).getPackageName().equals(pknName.get(j))) {
                    applicationsReses.get(i).setDown(false);

                }
            }
        }
    }


    /**
     * 获取非系统应用的包名
     * @return
     */
    private List<String> getSystemAppPackName(){
        List<String> systemAppPackNames = new ArrayList<String>();

        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        int size = packages.size();

        for (int i = 0; i < size; i++) {
            PackageInfo pkg = packages.get(i);
            // Keeps packages whose flags lack the FLAG_SYSTEM bit, so the list holds non-system
            // apps, as the doc comment says, whatever the method name suggests.
            if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                systemAppPackNames.add(pkg.packageName);
            }
        }

        return systemAppPackNames;
    }


}
