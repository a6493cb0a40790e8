/*
 * Loads the home screen's four sections through HomePageModel: banner, icon buttons, 4G marketing
 * info and the bottom personalised list. Each call passes its isAsync flag straight to the model.
 * Results arrive on anonymous callbacks and go to the HomeFragment, which acts as the HomePageInf
 * view while its activity supplies the Context. Most failure callbacks do nothing; the exceptions
 * are the banner's HTTP failure and the 4G business failure.
 */
package com.lanviza.cmcc.presenter.home;

import com.lanviza.cmcc.beans.home.mark.MarketingInformationResBean;
import com.lanviza.cmcc.model.home.HomePageModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.HomePageInf;
import com.lanviza.cmcc.view.tabs.HomeFragment;

import java.util.List;

/**
 * @Description: 首页Presenter
 */
public class HomePagePresenter extends BasePresenter {


    HomePageInf homePageInf = null;
    private HomePageModel homePageModel = null;

    public HomePagePresenter(HomeFragment context) {

        // The Context is the fragment's activity at construction time; if the fragment is detached
        // then, getActivity() returns null and that null is what the model receives.
        mContext = context.getActivity();
        this.homePageInf = context;
        homePageModel = new HomePageModel(mContext);

    }

    /**
     * @Description: 获取轮播图数据
     */
    public void getBannerData(boolean isAsync) {

        homePageModel.getBannerData(isAsync, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object successData) {
                // Banner data is passed on only when the list is non-empty and the view is set, so
                // an empty list leaves the current banner unchanged.
                List objList = (List) successData;
                if (objList != null && objList.size() > 0 && homePageInf != null) {
                    homePageInf.setBannerData(objList);
                }
            }

            @Override
            public void onBusinessFailure(String successData, String desc) {

            }

            @Override
            public void onHttpFailure(String code, String desc) {

                // The banner is the only section that reports HTTP failures to the view.
                homePageInf.onHttpFailure(code, desc);
            }
        });
    }

    /**
     * @Description: 获取ICON按钮数据
     */
    public void getHomeIconData(boolean isAsync) {

        homePageModel.getHomeIconData(isAsync, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object successData) {
                // Any non-null result is forwarded, even an empty list, unlike the banner check
                // above.
                if (successData != null) {
                    List objList = (List) successData;
                    homePageInf.setIconData(objList);
                }
            }

            @Override
            public void onBusinessFailure(String code, String desc) {

            }

            @Override
            public void onHttpFailure(String code, String desc) {

            }
        });
    }

    /**
     * @Description: 获取4G营销业务信息数据
     */
    public void get4gData(boolean isAsync) {

        homePageModel.get4gData(isAsync, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object successData) {
                if (successData != null) {
                    // The model must deliver a MarketingInformationResBean here; any other type
                    // throws ClassCastException.
                    MarketingInformationResBean resBean = (MarketingInformationResBean) successData;
                    homePageInf.set4GData(resBean);
                }
            }

            @Override
            public void onBusinessFailure(String code, String desc) {
                // 接口返回失败时数据为空，不显示

                homePageInf.set4GData(null);

            }

            @Override
            public void onHttpFailure(String code, String desc) {

            }
        });
    }


    /**
     * Fetches the bottom list data: a non-null result is forwarded as it is, and every failure is
     * ignored.
     */
    public void getIndividualizationData(boolean isAsync){

        homePageModel.getIndividualizationData(isAsync, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object successData) {
                if(successData != null){

                    List individualizationResBeanList = (List) successData;

                    homePageInf.setBottomListData(individualizationResBeanList);
                }
            }

            @Override
            public void onBusinessFailure(String code, String desc) {

            }

            @Override
            public void onHttpFailure(String code, String desc) {

            }
        });


    }
}
