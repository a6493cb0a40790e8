/*
 * Serializable node of a category tree. Each item carries an id, a name, an icon URL and a link
 * URL, plus a list of child items of the same type, so one object can hold a whole hierarchy. It
 * can be filled through the full constructor, or through the setters after the empty constructor.
 */
package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryItem implements Serializable {

    /**
     * Fixed version id for Java serialization. Changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = 5923935995729221764L;

    private String categoryId;
    private String categoryName;
    private String categoryIconUrl;
    private String categoryLinkUrl;

    /**
     * Child categories. This is null after the empty constructor, and the list passed in is stored
     * and returned as the same reference without copying.
     */
    private List<CategoryItem> subItem;
    
    /**
     * Leaves every field null, for callers that fill the item through setters.
     */
    public CategoryItem(){
    	
    }
    public CategoryItem(String categoryId, String categoryName, String categoryIconUrl, String categoryLinkUrl,
                        List<CategoryItem> subItem) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryIconUrl = categoryIconUrl;
        this.categoryLinkUrl = categoryLinkUrl;
        this.subItem = subItem;
    }

    public String getCategoryIconUrl() {
        return categoryIconUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryLinkUrl() {
        return categoryLinkUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategoryItem> getSubItem() {
        return subItem;
    }

    public void setCategoryIconUrl(String categoryIconUrl) {
        this.categoryIconUrl = categoryIconUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLinkUrl(String categoryLinkUrl) {
        this.categoryLinkUrl = categoryLinkUrl;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSubItem(List<CategoryItem> subItem) {
        this.subItem = subItem;
    }

}
