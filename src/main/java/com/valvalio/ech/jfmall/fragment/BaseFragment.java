/*
 * Turns visibility-hint changes into onVisible and onInvisible calls and keeps userVisible in step
 * with them. By default, becoming visible calls loadData, which subclasses implement.
 */
package com.valvalio.ech.jfmall.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected boolean userVisible;

    /**
     * Called each time the fragment becomes visible to the user.
     */
    protected abstract void loadData();

    protected  void onVisible() {
        loadData();
    }

    protected  void onInvisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super has stored it, so it matches isVisibleToUser.
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }


}
