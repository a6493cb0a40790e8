package com.lanviza.cmcc.beans.home.mark;

import java.io.Serializable;
import java.util.List;

/**
 * Description: <营销信息> <BR>
 *
 */
public class MarketingInformationItem implements Serializable
{
    /**
     * 营销ID
     */
    private int markId;

    /**
     * 模板ID
     */
    private int templetCode;

    /**
     * 位置
     */
    private int adverLocation = 0;

    /**
     * 图片URL
     */
    private String imageUrl = null;

    /**
     * 动作URL
     */
    private String actionUrl = null;

    /**
     * 产品ID
     */
    private int prodId = 0;

    /**
     * 动作类型
     */
    private int actionType = 0;

    /**
     * 业务编码
     */
    private String busCode = null;

    /**
     * 是否分享
     */
    private int isShare = 0;

    /**
     * 验证类型
     */
    private int verifyType = 0;

    /**
     * 登录类型
     */
    private int loginType = 0;

    /**
     * 是否单点登录
     */
    private int isSso = 3;

    /**
     * sso地址
     */
    private String ssoUrlAddr = null;

    /**
     * 参数列表
     */
    private List<MarketInfoParamItem> paramList = null;

    /**
     * [getMarkId]
     * 
     * @return int [返回类型说明]
     */
    public int getMarkId()
    {
        // markId has no initializer, so it reads 0 until set, the same as an id of 0 that was
        // really sent; the two cannot be told apart.
        return markId;
    }

    /**
     * [setMarkId]
     * 
     * @param markId
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setMarkId(int markId)
    {
        this.markId = markId;
    }

    /**
     * [getTempletCode]
     * 
     * @return int [返回类型说明]
     */
    public int getTempletCode()
    {
        // An int here, while MarketingInformation keeps its template code as a String.
        return templetCode;
    }

    /**
     * [setTempletCode]
     * 
     * @param templetCode
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setTempletCode(int templetCode)
    {
        this.templetCode = templetCode;
    }

    /**
     * [getAdverLocation]
     * 
     * @return int [返回类型说明]
     */
    public int getAdverLocation()
    {
        // Primitive int fields read 0 when unset, so 0 here, and in prodId, actionType, isShare,
        // verifyType and loginType, also covers the case where no value was given.
        return adverLocation;
    }

    /**
     * [setAdverLocation]
     * 
     * @param adverLocation
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setAdverLocation(int adverLocation)
    {
        this.adverLocation = adverLocation;
    }

    /**
     * [getImageUrl]
     * 
     * @return String [返回类型说明]
     */
    public String getImageUrl()
    {
        // Null until set; the URL is stored as given, with no format check.
        return imageUrl;
    }

    /**
     * [setImageUrl]
     * 
     * @param imageUrl
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    /**
     * [getActionUrl]
     * 
     * @return String [返回类型说明]
     */
    public String getActionUrl()
    {
        return actionUrl;
    }

    /**
     * [setActionUrl]
     * 
     * @param actionUrl
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setActionUrl(String actionUrl)
    {
        this.actionUrl = actionUrl;
    }

    /**
     * [getProdId]
     * 
     * @return int [返回类型说明]
     */
    public int getProdId()
    {
        return prodId;
    }

    /**
     * [setProdId]
     * 
     * @param prodId
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setProdId(int prodId)
    {
        this.prodId = prodId;
    }

    /**
     * [getActionType]
     * 
     * @return int [返回类型说明]
     */
    public int getActionType()
    {
        return actionType;
    }

    /**
     * [setActionType]
     * 
     * @param actionType
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setActionType(int actionType)
    {
        this.actionType = actionType;
    }

    /**
     * [getBusCode]
     * 
     * @return String [返回类型说明]
     */
    public String getBusCode()
    {
        return busCode;
    }

    /**
     * [setBusCode]
     * 
     * @param busCode
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setBusCode(String busCode)
    {
        this.busCode = busCode;
    }

    /**
     * [getVerifyType]
     * 
     * @return int [返回类型说明]
     */
    public int getVerifyType()
    {
        return verifyType;
    }

    /**
     * [setVerifyType]
     * 
     * @param verifyType
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setVerifyType(int verifyType)
    {
        this.verifyType = verifyType;
    }

    /**
     * [getLoginType]
     * 
     * @return int [返回类型说明]
     */
    public int getLoginType()
    {
        return loginType;
    }

    /**
     * [setLoginType]
     * 
     * @param loginType
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setLoginType(int loginType)
    {
        this.loginType = loginType;
    }

    /**
     * [getIsSso]
     * 
     * @return int [返回类型说明]
     */
    public int getIsSso()
    {
        // Unlike the other int flags, isSso starts at 3, not 0, so an item whose isSso is never
        // set reads 3. A check for 0 will not catch the unset case.
        return isSso;
    }

    /**
     * [setIsSso]
     * 
     * @param isSso
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setIsSso(int isSso)
    {
        this.isSso = isSso;
    }

    /**
     * [getSsoUrlAddr]
     * 
     * @return String [返回类型说明]
     */
    public String getSsoUrlAddr()
    {
        // Null until set. Nothing ties it to isSso, so it can be null while isSso is set, or set
        // while isSso keeps its default.
        return ssoUrlAddr;
    }

    /**
     * [setSsoUrlAddr]
     * 
     * @param ssoUrlAddr
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setSsoUrlAddr(String ssoUrlAddr)
    {
        this.ssoUrlAddr = ssoUrlAddr;
    }

    /**
     * [getParamList]
     * 
     * @return List<MarketInfoParamItem> [返回类型说明]
     */
    public List<MarketInfoParamItem> getParamList()
    {
        // Null, not an empty list, until set; the setter keeps the caller's list itself.
        return paramList;
    }

    /**
     * [setParamList]
     * 
     * @param paramList
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setParamList(List<MarketInfoParamItem> paramList)
    {
        this.paramList = paramList;
    }

    /**
     * [getIsShare]
     * @return int [返回类型说明]
     */
    public int getIsShare()
    {
        // Reads 0 until set, like the other int flags.
        return isShare;
    }

    /**
     * [setIsShare]
     * @param isShare [参数说明]
     * @return void [返回类型说明]
     */
    public void setIsShare(int isShare)
    {
        this.isShare = isShare;
    }

    
}
