/*
 * Builds the outcome of a payment attempt as a single string for the caller. A result code is
 * paired with a message through the parallel RESULT_CODES and RESULT_MSGS tables. Both
 * constructors copy the order number, partner and request id from the shared
 * IPOSApplication.STORE_BEAN order when one is present. Chainable setters add the callback URL and
 * the payment date, time and amount. toString picks a one-line bracketed form when that shared
 * order has a session id, and an XML-like form otherwise.
 */
package com.brinofen.ipos2.util;

import com.brinofen.ipos2.IPOSApplication;

public class ResultBean
{
    public static final String RESULT_SUCCESS        = "0000";
    public static final String RESULT_CREATE_ORDER_ERR        = "1001";    //下订单错误
    public static final String CREATE_ORDER_NET_ERR        = "1002";//网络异常
    public static final String RESULT_ERROR          = "0001";//未知错误
    public static final String RESULT_GIVE_UP        = "2001";//用户主动放弃支付
    public static final String PRO_TIME_OUT        = "2002";//支付超时
    public static final String RESULT_UPDATE_IPOS    = "3001";//升级IPOS
    public static final String WAIT_FOR_PAY = "4001";//等待支付
    public static final String QUERY_ORDER_ERROR = "5001";//查询订单出错
    public static final String ORDER_DATA_ERROR = "6001";//订单格式错误

    /**
     * Entry i here pairs with entry i of RESULT_MSGS, so both arrays must keep the same order and
     * length. This order is not the declaration order above.
     */
    public static final String[] RESULT_CODES = new String[]
    {
    	RESULT_SUCCESS,RESULT_ERROR,RESULT_CREATE_ORDER_ERR,CREATE_ORDER_NET_ERR,RESULT_GIVE_UP,PRO_TIME_OUT,RESULT_UPDATE_IPOS,WAIT_FOR_PAY,QUERY_ORDER_ERROR,ORDER_DATA_ERROR
    };
    public static final String[] RESULT_MSGS = new String[]
    {
    	"支付成功","未知错误","下订单错误","网络连接异常","用户主动放弃支付","支付超时","支付组件正在升级","等待支付","查询订单出错","订单格式错误"
    };
    
    private String resultCode;
    private String resultMsg;
    private String callbackUrl = null;
    
    private String usrPayDt;    //用户支付日期
    private String usrPayTm;     //用户支付时间
    private String ordAmt;    //支付金额
    
    private String requestId;
    private String parter;
    private String orderId;
    
    /**
     * Scans RESULT_CODES in order and returns the message at the matching index. A null or
     * unlisted code returns null. For example, "2002" sits at index 5, so the sixth message is
     * returned.
     */
    public static String getResultMsgByCodes(String code)
    {
        if(null != code )
        {
            for( int i = 0 ; i < RESULT_CODES.length ; i++  )
            {
                if( RESULT_CODES[i].equals(code) )
                {
                    return RESULT_MSGS[i];
                }
            }
        }
        return null;
    }
    
    /**
     * An unlisted code leaves resultMsg null, which removes the RESULT_MESSAGE node from the XML
     * form. Without a shared order, orderId, parter and requestId stay null and their nodes are
     * left out too.
     */
    public ResultBean( String resultCode )
    {
        super();
        this.resultCode = resultCode;
        this.resultMsg = getResultMsgByCodes( resultCode );
        if( null != IPOSApplication.STORE_BEAN && null != IPOSApplication.STORE_BEAN.orderBean)
        {
            this.orderId = IPOSApplication.STORE_BEAN.orderBean.getMercOrderNo();
            this.parter = IPOSApplication.STORE_BEAN.orderBean.getPartner();
            this.requestId = IPOSApplication.STORE_BEAN.orderBean.getRequestId();
        }
    }

    /**
     * Works like the one-argument constructor, but the message is taken as given instead of being
     * looked up from the code.
     */
    public ResultBean( String resultCode , String resultMsg )
    {
        super();
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        if( null != IPOSApplication.STORE_BEAN && null != IPOSApplication.STORE_BEAN.orderBean )
        {
            this.orderId = IPOSApplication.STORE_BEAN.orderBean.getMercOrderNo();
            this.parter = IPOSApplication.STORE_BEAN.orderBean.getPartner();
            this.requestId = IPOSApplication.STORE_BEAN.orderBean.getRequestId();
        }
    }
    
    /**
     * Each setter returns this, so calls can be chained straight onto the constructor.
     */
    public ResultBean setCallbackUrl( String url )
    {
        callbackUrl = url;
        return this;
    }
    public ResultBean setUsrPayDt( String usrPayDt )
    {
        this.usrPayDt = usrPayDt;
        return this;
    }
    public ResultBean setUsrPayTm( String usrPayTm )
    {
        this.usrPayTm = usrPayTm;
        return this;
    }
    public ResultBean setOrdAmt( String ordAmt )
    {
        this.ordAmt = ordAmt;
        return this;
    }

    /**
     * Success is tested against the literal "0000", the same value as RESULT_SUCCESS. A successful
     * result with no callback URL set yields "URL:[null]" through string concatenation.
     */
    public String getResultStrForSina()
    {
        return "0000".equals( resultCode )  == true ? "URL:[" + callbackUrl + "]": "INFO:[" + resultMsg + "]" ;
    }
    
    /**
     * Nodes are appended in a fixed order, and buildNode drops each null field. So code "0000"
     * with nothing else set gives just <RESULT>, the RESULT_CODE and RESULT_MESSAGE nodes, then
     * </RESULT>.
     */
    public String getResultStrForOther()
    {
        StringBuffer rstBuf = new StringBuffer();
        rstBuf.append( "<RESULT>" );
        rstBuf.append( buildNode( "RESULT_CODE" , resultCode ) );
        rstBuf.append( buildNode( "RESULT_MESSAGE" , resultMsg ) );
        rstBuf.append( buildNode( "ORDER" , orderId ) );
        rstBuf.append( buildNode( "PARTNER" , parter ) );
        rstBuf.append( buildNode( "REQUESTID" , requestId ) );
        rstBuf.append( buildNode( "USRPAYDT" , usrPayDt ) );
        rstBuf.append( buildNode( "USRPAYTM" , usrPayTm ) );
        rstBuf.append( buildNode( "ORDAMT" , ordAmt ) );
        rstBuf.append( "</RESULT>" );
        
        return rstBuf.toString();
    }
    
    @ Override
    public String toString()
    {
        if( null != IPOSApplication.STORE_BEAN && null != IPOSApplication.STORE_BEAN.orderBean && null != IPOSApplication.STORE_BEAN.orderBean.getOrderSessionId() )
        {
            return getResultStrForSina();
        }
        return getResultStrForOther();
    }
    
    /**
     * Returns an empty string when either the name or the value is null, so callers can append
     * without checking. The value is inserted exactly as given.
     */
    public static String buildNode( String nodeName , String nodeVal )
    {
        if( null == nodeVal || null == nodeName )
            return "";
        else
            return "<" + nodeName + ">" + nodeVal + "</" + nodeName + ">";
    }
}
