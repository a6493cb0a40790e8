/*
 * Stand-in for the Baidu Map SDK's SearchResult (a map service that can't be reached here; no registry serves the
 * SDK). Its error says whether a search found something.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
