/*
 * Drives the search screen: it builds requests for hot searches and keyword searches from the
 * global province and city codes, reads and deletes search history, and routes every result
 * through SearchInf. The constructor takes a SearchActivity, which serves at once as context, view
 * callback and the model's context. Loading methods answer through callbacks, while both delete
 * methods call the model directly and report nothing back.
 */
package com.lanviza.cmcc.presenter.menu;

import com.lanviza.cmcc.beans.menu.search.HotSearchReq;
import com.lanviza.cmcc.beans.menu.search.SearchReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.menu.SearchModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.menu.search.SearchActivity;
import com.lanviza.cmcc.view.menu.search.SearchInf;

public class SearchPresenter extends BasePresenter{
    /**
     * Holds the same object as mContext, because the constructor accepts only a SearchActivity
     * that also implements SearchInf.
     */
    SearchInf searchInf=null;
    private SearchModel searchModel=null;
    public SearchPresenter(SearchActivity mContext) {
        this.mContext = mContext;
        this.searchInf=mContext;
        searchModel = new SearchModel(mContext);
    }
    //获取热门搜索内容
    public void getHotSearchData(){
        HotSearchReq  hotSearchReq= new HotSearchReq();
        hotSearchReq.setProvinceCode(AppConfig.provinceCode);
        hotSearchReq.setCityCode(AppConfig.cityCode);
        searchModel.getHotSearchData(hotSearchReq, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object data) {
                // The raw result object goes to the view without a cast, and SearchInf interprets
                // it.
                searchInf.setHotSearchData(data);
            }

            @Override
            public void onBusinessFailure(String responseCode, String responseMessage) {
                searchInf.onFailureShowDialog(responseCode,responseMessage);
            }

            @Override
            public void onHttpFailure(String responseCode, String responseMessage) {
                searchInf.onHttpFailure(responseCode,responseMessage);
            }
        });
    }

    //获取查询结果

    public void getSearchResData(String searchKey,int page,int unit){
        SearchReq searchReq = new SearchReq();
        searchReq.setProvinceCode(AppConfig.provinceCode);
        searchReq.setCityCode(AppConfig.cityCode);
        searchReq.setSearchKey(searchKey);
        searchReq.setPage(page);
        searchReq.setUnit(unit);
        // This model method takes the callback first and the request second, the reverse of
        // getHotSearchData.
        searchModel.searchResData(new PresenterCallBackInf() {
                    @Override
                    public void onBusinessSuccess(Object data) {
                        searchInf.setResData(data);
                    }

                    @Override
                    public void onBusinessFailure(String responseCode, String responseMessage) {
                        searchInf.onFailureShowDialog(responseCode,responseMessage);
                    }

                    @Override
                    public void onHttpFailure(String responseCode, String responseMessage) {
                        searchInf.onHttpFailure(responseCode,responseMessage);
                    }
                },searchReq);
    }

    //获取历史搜索记录
    public void getSearchHistory(){
        // No request bean is built here, so history loading uses no region codes from this side.
        searchModel.getSearchHistory(new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object data) {
                searchInf.setHistorySearchData(data);
            }

            @Override
            public void onBusinessFailure(String responseCode, String responseMessage) {
                searchInf.onFailureShowDialog(responseCode,responseMessage);
            }

            @Override
            public void onHttpFailure(String responseCode, String responseMessage) {
                searchInf.onHttpFailure(responseCode,responseMessage);
            }
        });
    }

    //删除某条搜索历史记录
    public void deleteSearchHistory(String history){
        // Returns nothing and triggers no callback, so the screen must reload history itself, for
        // example with getSearchHistory, to show the deletion.
        searchModel.deleteSearchHistory(history);
    }

    //删除所有搜索历史记录
    public void deleteAllHistory(){
        searchModel.deleteAllHistory();
    }
}
