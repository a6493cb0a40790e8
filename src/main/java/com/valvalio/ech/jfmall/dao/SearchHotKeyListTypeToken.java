/*
 * Gson type token for List<SearchHotKey>, used to parse termList.
 */
package com.valvalio.ech.jfmall.dao;

import com.valvalio.ech.jfmall.entity.SearchHotKey;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchHotKeyListTypeToken extends TypeToken<List<SearchHotKey>> {
}
