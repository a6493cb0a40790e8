/*
 * Holds the single PageIntent, created on first access through PageIntent.getInstent.
 */
package com.lanviza.cmcc.core.config;

class LazyHolder {
    private LazyHolder(){};

    static final PageIntent INSTANCE = new PageIntent();
}
