package com.mivatix.android.mc10086.view;

public interface AutoMatchManager$ItemClickListener {
    /**
     * Receives the suggestion text after it has been placed in the search box.
     */
    void onItemClicked(String text);
}
