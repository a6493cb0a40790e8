package com.mivatix.android.mc10086.view.listSideBar;

import android.widget.SectionIndexer;

import java.util.Arrays;

/**
 * MySectionIndexer描述：ListView索引 
 */
public class MySectionIndexer implements SectionIndexer {
	
	/**
	 * 索引的文字
	 */
    private String[] sections;

    /**
     * 当前titile的位置
     */
    private int[] positions;
    private int count;
    
    /**
     * 构造方法，参数为各段的文字和各段的条目数
     * @param sections
     * @param counts
     */
    public MySectionIndexer(String[] sections, int[] counts) {
    	
            if ((sections == null) || (counts == null)) {
                throw new NullPointerException();
            }

            if (sections.length != counts.length) {
                throw new IllegalArgumentException("The sections and counts arrays must have the same length");
            }

            // Keeps the caller's array and edits it in place: nulls become "" and the rest are
            // trimmed.
            this.sections = sections;
            this.positions = new int[counts.length];

            int index = 0;

            for (int i = 0; i < counts.length; i++) {
                if (this.sections[i] == null) {
                	this.sections[i] = "";
                } else {
                	this.sections[i] = this.sections[i].trim();
                }
                // Start index of each section. Counts {3, 2, 4} give positions {0, 3, 5} and count
                // 9.
                this.positions[i] = index;
                index += counts[i];
            }

            this.count = index;
    }
    
    /**
     * 用户通过调用getSectionForPosition(int pos)获得当前data的区段。
     * 若无匹配项，则return -1。
     */
    @Override
    public int getSectionForPosition(int position) {
        int returnValue;

        // position == count is accepted and maps to the last section.
        if ((position < 0) || (position > count)) {
            returnValue = -1;
        } else {
            // binarySearch needs ascending positions, which holds only for non-negative counts.
            // With zero counts the positions repeat, and any of the equal sections may be
            // returned.
            int index = Arrays.binarySearch(positions, position);

            /*
             * Consider this example: section positions are 0, 3, 5; the supplied
             * position is 4. The section corresponding to position 4 starts at
             * position 3, so the expected return value is 1. Binary search will not
             * find 4 in the array and thus will return -insertPosition-1, i.e. -3.
             * To get from that number to the expected value of 1 we need to negate
             * and subtract 2.
             */
            returnValue = index >= 0 ? index : -index - 2;
        }
        return returnValue;
    }
    
    /**
     * 返回段title的位置。
     * 若无匹配项，则return -1。
     */
    @Override
    public int getPositionForSection(int section) {
        int returnValue;

        if ((section < 0) || (section >= sections.length)) {
            returnValue = -1;
        } else {
            returnValue = positions[section];
        }
        return returnValue;
    }
    
    /**
     * 返回要显示在栏中的文字。
     */
    @Override
    public Object[] getSections() {
        return sections;
    }
}
