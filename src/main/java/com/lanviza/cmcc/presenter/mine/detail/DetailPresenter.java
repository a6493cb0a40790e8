/*
 * Loads itemised billing details page by page for the month and detail type that the DetailInf
 * view currently selects. On success, getDetailList hands the response to listData, and
 * updateListView sends it to the view's list setter for that type and tells the view whether more
 * pages exist. Paging state lives in page, unit, totalNum and totalPage. totalNum is read only
 * from a page-1 response, so a new query should start at page 1 before onLoadMore advances it.
 */
package com.lanviza.cmcc.presenter.mine.detail;

import android.content.Context;
import android.os.Handler;

import com.lanviza.cmcc.beans.mine.detial.DetailReqBean;
import com.lanviza.cmcc.beans.mine.detial.DetailResNewBean;
import com.lanviza.cmcc.beans.mine.detial.DetailTmemRecordBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.mine.detail.DetailModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.mine.detail.DetailInf;
import com.lanviza.lib.tools.AppUtils;

import java.util.HashMap;

public class DetailPresenter extends BasePresenter {

    /**
     * Holds the last requested page number (counted from 1) and page size; both are overwritten on
     * every getDetailList call.
     */
    int page;
    int unit;

    DetailInf detailInf = null;
    private DetailModel detailModel = null;

    /**
     * Holds the type code captured when a response succeeds; updateListView uses it to choose
     * which view setter gets the data.
     */
    String detailType = null;

    /**
     * Holds the record count from the last page-1 response and the page count derived from it
     * using unit.
     */
    private int totalNum = 0;
    private int totalPage = 0;

    public DetailPresenter(Context mContext, DetailInf detailInf) {
        this.mContext = mContext;
        this.detailInf = detailInf;
        detailModel = new DetailModel(this.mContext);
    }

    /**
     * 获取消费列表
     *
     * @param page 页码
     * @param unit 每页长度
     */
    public void getDetailList(int page, int unit) {

        // Stored before the request so that the callback and onLoadMore see the same page and
        // size; the previous page is restored if the request fails.
        final int prevPage = this.page;
        this.page = page;
        this.unit = unit;

        DetailReqBean detailReqBeanNew = new DetailReqBean();
        String year = this.detailInf.getCurrentYear() + "";
        String mouth = this.detailInf.getCurrentMouth() + "";
        // Month 3 becomes "3" and then "03", so billMonth takes the form year-03; two-digit months
        // pass unchanged.
        if (mouth.length() <= 1) {
            mouth = "0" + mouth;
        }
        detailReqBeanNew.setBillMonth(year + "-" + mouth);
        detailReqBeanNew.setCellNum(AppConfig.userPhoneNo);
        detailReqBeanNew.setTmemType(detailInf.getDetailllType());
        detailReqBeanNew.setPage(page);
        detailReqBeanNew.setUnit(unit);
        detailModel.getDetailList(detailReqBeanNew, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object obj) {
                DetailResNewBean detailRes = (DetailResNewBean) obj;
                // The type is read again when the response arrives, so it reflects the view's
                // selection at that moment rather than at request time.
                detailType = detailInf.getDetailllType();
                listData(detailRes);
            }

            @Override
            public void onBusinessFailure(String code, String msg) {
                DetailPresenter.this.page = prevPage;
                detailInf.onFailureShowDialog(code, msg);
            }

            @Override
            public void onHttpFailure(String code, String msg) {
                DetailPresenter.this.page = prevPage;
                detailInf.onHttpFailure(code, msg);
            }
        });
    }

    final void listData(DetailResNewBean detailRes) {

        // A null response shows the empty state and skips the load-more update.
        if (detailRes != null) {
            updateListView(detailRes);
        } else {
            detailInf.setNoData();
        }
    }

    /**
     * 刷新列表，并更新是否可加载更多
     */
    private void updateListView(DetailResNewBean detailRes) {

        if (detailRes != null) {
            // Later pages keep the count taken from page 1, so totalNum is only current if the
            // query began at page 1.
            if (page == 1) {
                this.totalNum = detailRes.getTotalCount();
            }
            if ("01".equals(detailType)) {
                detailInf.setFixedExpList(detailRes);
            } else if ("02".equals(detailType)) {
                // For call records, each other-party number is looked up in the device contacts; a
                // non-empty match becomes the display name, otherwise the number itself is shown.
                if (detailRes.getCallList() != null && detailRes.getCallList().size() > 0) {
                    HashMap<String, String> conTactMap = AppUtils.getContactNameByPhoneNumber(mContext);
                    for (int i = 0; i < detailRes.getCallList().size(); i++) {
                        DetailTmemRecordBean bean = detailRes.getCallList().get(i);
                        String eachOthernm = bean.getTmemRecord().getEachOtherNm();
                        String conTactName = "";
                        // A null contact map leaves conTactName as "", which falls through to
                        // showing the number.
                        if (conTactMap != null) {
                            conTactName = conTactMap.get(eachOthernm);
                        }
                        if (conTactName != null && !conTactName.equals("")) {
                            bean.getTmemRecord().setEachOtherName(conTactName);
                        } else {
                            bean.getTmemRecord().setEachOtherName(eachOthernm);
                        }
                        detailRes.getCallList().set(i, bean);
                    }
                }
                detailInf.setCallList(detailRes);
            } else if ("03".equals(detailType)) {
                detailInf.setMessageList(detailRes);
            } else if ("04".equals(detailType)) {
                detailInf.setNetPlayList(detailRes);
            } else if ("05".equals(detailType)) {
                detailInf.setValueAddedList(detailRes);
            } else if ("06".equals(detailType)) {
              detailInf.setGenerationList(detailRes);
            } else if ("07".equals(detailType)) {
                detailInf.setOtherExpList(detailRes);
            }
        }

        // This is ceiling division: 25 records with unit 10 gives 25/10 = 2 with remainder 5, so 3
        // pages. A unit of 0 throws ArithmeticException.
        this.totalPage = totalNum / unit;
        if ((totalNum % unit) != 0) {
            this.totalPage = this.totalPage + 1;
        }
        // With 3 pages, page 3 turns load-more off while pages 1 and 2 keep it on; a total of 0
        // gives 0 pages, so page 1 also turns it off.
        if (page >= this.totalPage) {
            detailInf.isLoadMore(false);
        } else {
            detailInf.isLoadMore(true);
        }
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The page advances only when the runnable fires after
        // 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ++page;
                getDetailList(page, unit);
            }
        }, 1000);
    }

    /**
     * Returns the page size (unit), not the number of pages.
     */
    public int getNumOfPage(){
        return unit;
    }

    public int getCurrentPage(){
        return page;
    }
}
