package com.lanviza.lib.tools;

import android.content.Context;
import android.util.SparseArray;

import com.lanviza.sdk.utils.AndroidUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class DataUtils {
	/**
	 * 
	 * @Description:小数位数截取，四舍五入 <br> 
	 * @param d
	 * @param decimal
	 * @return  double   <br> 
	 */
	public static double FormatDouble(double d, int decimal) {
		BigDecimal db = new BigDecimal(Double.toString(d));
        return db.setScale(decimal, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
	
	/**
	 * @Description:保留几位小数，多余部分四舍五入（ROUND_HALF_UP）<br> 
	 * @param value  小数传入值
	 * @param scale	保留几位小数
	 * @return  double   <br> 
	 */
	public static double formatDouble(double value, int scale){
		 if (scale < 0)
		        throw new IllegalArgumentException(
		            "The scale must be a positive integer or zero");
		    BigDecimal b = new BigDecimal(Double.toString(value));
		    return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * @Description:保留几位小数，可设置roundFlag的值来指定处理方法，结果不大于0时返回0<br> 
	 * @param value  小数传入值
	 * @param scale	保留几位小数
	 * @param roundFlag	取值为0：ROUND_DOWN 直接去掉多余位数 取值为其他：ROUND_UP 向上进位<br> 
	 * @return  double   <br> 
	 */
	public static double formatDouble(double value, int scale, int roundFlag){
		 if (scale < 0)
		        throw new IllegalArgumentException(
		            "The scale must be a positive integer or zero");
		    BigDecimal b = new BigDecimal(Double.toString(value));
		    double resultPrice = 0.0;
			if(0 == roundFlag){
				resultPrice = b.setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
			}else{
				resultPrice = b.setScale(scale, BigDecimal.ROUND_UP).doubleValue();
			}
			return 0 < resultPrice ? resultPrice : 0.0;
	}
	
	
	/**
	 * @Description:保留几位小数，可设置roundFlag的值来指定处理方法，结果不大于0时返回字符串"0"<br> 
	 * @param value  小数传入值
	 * @param scale	保留几位小数
	 * @param roundFlag	取值为0：ROUND_DOWN 直接去掉多余位数 取值为其他：ROUND_UP 向上进位<br> 
	 * @return  String   <br> 
	 */
	public static String formatDoubleToString(double value, int scale, int roundFlag){
		if (scale < 0)
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		BigDecimal b = new BigDecimal(Double.toString(value));
		double resultPrice = 0.0;
		if(0 == roundFlag){
			resultPrice = b.setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
		}else{
			resultPrice = b.setScale(scale, BigDecimal.ROUND_UP).doubleValue();
		}
		return 0 < resultPrice ? (resultPrice + "") : "0";

	}
	
	/**
	 * @Description:字符串数值保留几位小数，可设置roundFlag的值来指定处理方法，结果不大于0时返回0<br> 
	 * @param value  小数传入值
	 * @param scale	保留几位小数
	 * @param roundFlag	取值为0：ROUND_DOWN 直接去掉多余位数 取值为其他：ROUND_UP 向上进位<br> 
	 * @return  double   <br> 
	 */
	public static double formatStringToDouble(String value, int scale, int roundFlag){
		double dd = 0.0;
		 if (scale < 0)
		        throw new IllegalArgumentException(
		            "The scale must be a positive integer or zero");
		    BigDecimal b = new BigDecimal(value);
			if(0 == roundFlag){
				dd = b.setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
			}else{
				dd = b.setScale(scale, BigDecimal.ROUND_UP).doubleValue();
			}
			return 0 < dd ? dd : 0.0;
	}
	
	/**
	 * 
	 * @Description:处理double小数点后几位直接返回String类型 <br> 
	 * @param sign   保留几位小数
	 * @param number  传入值
	 * @return  String类型   <br> 
	 */

	public static String aboutNumberStr(int sign , double number){ 

	    String string = Double.toString(number);
	    
	    int index = string.indexOf(".");
	    String result="";
	    if((number == 0 && sign == 0) || (number != 0 && sign == 0)){
	    	result=String.valueOf((int)number);
	    }else{
		    if(number != 0 && string.substring(index+1).length()>sign){
		    	 result=new BigDecimal(Double.toString(number)).setScale(sign,
					        BigDecimal.ROUND_HALF_UP).toPlainString();
		    }else{
		    	  result = String.format("%."+sign+"f",new Double(number));
		    }
	    }

	    return result;
	} 
	
	/**
	 * 
	 * @Description:返回类型需要对应服务器图片字段 <br> 
	 *1 象素 320X480
	2 象素 480X800
	3 象素 480X854
	4 象素 540×960
	5 象素 640×960
	6 象素 640×1136
	7 象素 720×1280
	8 象素 800×1280
	9象素 2048X1536
	@param context
	@return	String   <br> 
	 */
	public static String GetImgDisplay(Context context){
		String screeWH = "";
		screeWH = (AndroidUtils.getDisplayPx(context).getWidth()!= 0 ? AndroidUtils.getDisplayPx(context).getWidth() : 720)+"x" +(AndroidUtils.getDisplayPx(context).getHeight()!= 0 ? AndroidUtils.getDisplayPx(context).getHeight() : 1280);
		String PixelLel = "";
		if("320x480".equals(screeWH)){
			PixelLel = "1";
		}else if("480x800".equals(screeWH)){
			PixelLel = "2";
		}else if("480x854".equals(screeWH)){
			PixelLel = "3";
		}else if("540x960".equals(screeWH)){
			PixelLel = "4";
		}else if("640x960".equals(screeWH)){
			PixelLel = "5";
		}else if("640x1136".equals(screeWH)){
			PixelLel = "6";
		}else if("720x1280".equals(screeWH)){
			PixelLel = "7";
		}else if("800x1280".equals(screeWH)){
			PixelLel = "8";
		}else if("2048x1536".equals(screeWH)){
			PixelLel = "9";
		}else{
			PixelLel = "8";//如果都没有就按此默认
		}
		return PixelLel;
	}


	 /**
	 * 
	 * @Description:二手房源成色：设置销售房源描述 <br>
	 * @return  SparseArray<String>   <br> 
	 */
	public static SparseArray<String> GetSalePurities(){
		SparseArray<String>  sparseArrayPurities = new SparseArray<String>() ; 
		sparseArrayPurities.put(10, "全新"); 
		sparseArrayPurities.put(9, "九成新"); 
		sparseArrayPurities.put(8, "八成新"); 
		sparseArrayPurities.put(7, "七成新"); 
		sparseArrayPurities.put(6, "六成新"); 
		sparseArrayPurities.put(5, "五成新"); 
		sparseArrayPurities.put(4, "四成新"); 
		sparseArrayPurities.put(3, "三成新");
		sparseArrayPurities.put(2, "二成新");
		sparseArrayPurities.put(1, "一成新");
		return sparseArrayPurities;
	}
	
	/**
	 * 
	 * @Description:二手房源成色：设置购房房源描述  <br> 
	 * @return  SparseArray<String>   <br> 
	 */
	public static SparseArray<String> GetBuyPurities(){
		SparseArray<String>  sparseArrayPurities = new SparseArray<String>() ; 
		sparseArrayPurities.put(10, "全新"); 
		sparseArrayPurities.put(9, "九成新"); 
		sparseArrayPurities.put(8, "八成新"); 
		sparseArrayPurities.put(7, "七成新"); 
		sparseArrayPurities.put(6, "六成新"); 
		sparseArrayPurities.put(5, "五成新"); 
		sparseArrayPurities.put(4, "四成新"); 
		sparseArrayPurities.put(3, "三成新");
		sparseArrayPurities.put(2, "二成新");
		sparseArrayPurities.put(1, "一成新");
		sparseArrayPurities.put(0, "不限");
		return sparseArrayPurities;
	}
	
	/**
	  *
	  * @Description:字符串为空，或者空字符串 <br>
	  * @param string
	  * @return  boolean   返回true<br>
	  */
	public static boolean isEmptyString(String string)
	{
		return (string == null) || ("".equals(string.trim()));
	}
	/**
	  * 
	  * @Description:数组是否为Null或者长度<=0 <br> 
	  * @param obj
	  * @return  boolean   <br> 
	  */
	public static boolean isEmptyArray(Object[] obj){
		return (obj == null) || (obj.length <= 0);
	}
	/**
	  * 
	  * @Description: 集合 判断
	  * @param list
	  * @return  boolean   <br> 
	  */
	public static boolean isEmptyList(List<?> list)
	{
		return (list == null) || (list.size() <= 0);
	}
	/**
	  * 
	  * @Description:  MAP 集合判断
	  * @param map
	  * @return  boolean   <br> 
	  */
	public static  boolean isEmptyMap(Map<?, ?> map)
	{
		return (map == null) || (map.size() <= 0);
	}
    /**
     *
     * @Description:聊天图片宽度 <br>
     * @param ctx
     * @param floatImg 为true时屏宽减110dp，否则减90dp
     * @return  float  一行三张图片时每张的宽度(dp) <br>
     */
    public static float getChatImgWidth(Context ctx,boolean floatImg){
        float imgwidth = DipUtil.Px2dp(ctx, AndroidUtils.getDisplayPx(ctx).getWidth());
        if(floatImg){
            imgwidth -=110;
        }else{
            imgwidth -=90;
        }
        return imgwidth/3;
    }

    /**
     *
     * @Description:点赞图片宽度 <br>
     * @param ctx
     * @return  float  一行八张图片时每张的宽度(dp) <br>
     */
    public static float getPraiseImgWidth(Context ctx){
        float praiseimgwidth = DipUtil.Px2dp(ctx, AndroidUtils.getDisplayPx(ctx).getWidth()!=0?AndroidUtils.getDisplayPx(ctx).getWidth():480);//屏宽取不到时按480计算
        praiseimgwidth -=90;
        return praiseimgwidth/8;
    }
}
