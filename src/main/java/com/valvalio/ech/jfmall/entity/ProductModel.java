/*
 * Holds one product's detail data as a serializable bean of mostly string fields, lists of
 * province codes or pictures, and boolean flags, each filled and read through plain setters and
 * getters. Three methods do more than that. Two of them build fresh lists of maps from fixed
 * literals rather than from fields. getUserBrandValue picks one of the GIntegral, EIntegral or
 * MIntegral values by the user's brand number, reading that brand from GlobalUtil on first use and
 * keeping it in userBrand. Callers therefore see whichever brand was current at that first call.
 */
package com.valvalio.ech.jfmall.entity;

import android.content.Context;

import com.valvalio.ech.jfmall.utils.GlobalUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductModel implements Serializable {

	/**
	 * Fixed at 1L so serialized instances stay readable after compatible field changes; changing
	 * it makes previously serialized objects fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String category_id;
	private String collectDate;
	/**
	 * Serializing the model also serializes these maps, so every value placed in them must itself
	 * be Serializable or writeObject throws NotSerializableException.
	 */
	private ArrayList<Map<String, Object>> comment;
	private ArrayList<Map<String, Object>> consultation;
	private String consultationCount;
	private String deliverAreaCode;
	private String deliverCityCode;
	private String deliverContent;
	private String deliverFee;
	private String deliverProviceCode;
	private String deliverProviceName;
	private String deliverType;
	private String EIntegral;
	private String GIntegral;
	private String MIntegral;
	private String OriginalIntegral;
	private String gSilverValue;
	private String gDiamondValue;
	private String gGoldenValue;

	private List<String> inStockProvince;
	private String introc_short;
	/**
	 * Starts as "0" rather than null, so getiSpackagePostal returns "0" until the setter replaces
	 * it.
	 */
	private String iSpackagePostal = "0";
	private String persons;

	private String payType;

	private String introduction;
	private List<String> limitProvince;
	private String out_product_pic;
	private String out_product_url;
	private ArrayList<String> out_pic_list;

	private String product_state_s;
	private String product_code;
	private String product_id;
	private String product_name;
	private String provinceCode;
	private String reconfirmContent;
	private String scoreCount;
	private List<String> soldProvince;
	private String specification;
	private ArrayList<String> stock_area;
	/**
	 * No setter exists for this field; getUserBrandValue fills it from GlobalUtil's user when it
	 * is null and reuses it afterwards, and it is serialized along with the rest of the model.
	 */
	private String userBrand;
	private String wareCode;
	private String wareGradeScore;
	private String wareStorageType;
	private String wareSupportBrand;
	private String ydPrice;
	private String directExchangeInfo;
	private String exchangeCode;

	private boolean isShowQuantity;
	private boolean has_promotional;
	private boolean canAddSC;
	private boolean canCollect;
	private boolean hasVipIntegral;
	private boolean canMobileExchange;
	/**
	 * The primitive ints and booleans here default to 0 and false until set, unlike the string and
	 * list fields, which stay null.
	 */
	private int shoppingCartCount;
	private boolean isClientChannel;
	private boolean showDeContent;
	private boolean existDesc;
	private boolean isViewSMSExchange;
	private int mainImageIndex;

	public String getOriginalIntegral() {
		return OriginalIntegral;
	}

	public void setOriginalIntegral(String OriginalIntegral) {
		this.OriginalIntegral = OriginalIntegral;
	}

	public String getCategory_id() {
		return category_id;
	}

	public String getCollectDate() {
		return collectDate;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * model; the same holds for the other list getters.
	 */
	public ArrayList<Map<String, Object>> getComment() {
		return comment;
	}

	/**
	 * 商品评价数量
	 */
	public ArrayList<Map<String, Object>> getCommentCountList() {
		// Builds a new list on each call with three maps in fixed order, each keyed "message" and
		// "scoreCount"; the labels and counts are string literals here and do not come from the
		// comment list or the scoreCount field.
		ArrayList<Map<String, Object>> datalist = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("message", "好评");
		map.put("scoreCount", "111223");
		datalist.add(map);

		// Reassigning map to a new HashMap before each entry keeps the three list elements as
		// separate objects; reusing the first map would make all three entries the same map
		// holding the last values.
		map = new HashMap<String, Object>();
		map.put("message", "中评");
		map.put("scoreCount", "2");
		datalist.add(map);

		map = new HashMap<String, Object>();
		map.put("message", "差评");
		map.put("scoreCount", "1");
		datalist.add(map);

		return datalist;
	}

	public ArrayList<Map<String, Object>> getConsultation() {
		return consultation;
	}

	public String getConsultationCount() {
		return consultationCount;
	}

	public String getDeliverAreaCode() {
		return deliverAreaCode;
	}

	public String getDeliverCityCode() {
		return deliverCityCode;
	}

	public String getDeliverContent() {
		return deliverContent;
	}

	public String getDeliverFee() {
		return deliverFee;
	}

	public String getDeliverProviceCode() {
		return deliverProviceCode;
	}

	public String getDeliverProviceName() {
		return deliverProviceName;
	}

	public String getDeliverType() {
		return deliverType;
	}

	public String getDirectExchangeInfo() {
		return directExchangeInfo;
	}

	public String getEIntegral() {
		return EIntegral;
	}

	public String getExchangeCode() {
		return exchangeCode;
	}

	public String getGDiamondValue() {
		return gDiamondValue;
	}

	public String getGGoldenValue() {
		return gGoldenValue;
	}

	public String getGIntegral() {
		return GIntegral;
	}

	public String getGSilverValue() {
		return gSilverValue;
	}

	public List<String> getInStockProvince() {
		return inStockProvince;
	}

	public String getIntroc_short() {
		return introc_short;
	}

	public String getIntroduction() {
		return introduction;
	}

	/**
	 * Unlike the other boolean accessors this one uses a get prefix, paired with
	 * setIsViewSMSExchange.
	 */
	public boolean getIsViewSMSExchange() {
		return isViewSMSExchange;
	}

	public List<String> getLimitProvince() {
		return limitProvince;
	}

	public String getMIntegral() {
		return MIntegral;
	}

	public int getMainImageIndex() {
		return mainImageIndex;
	}

	public ArrayList<String> getOut_pic_list() {
		return out_pic_list;
	}

	public String getOut_product_pic() {
		return out_product_pic;
	}

	public String getOut_product_url() {
		return out_product_url;
	}

	public String getPayType() {
		return payType;
	}

	public String getPersons() {
		return persons;
	}

	public String getProduct_code() {
		return product_code;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_state_s() {
		return product_state_s;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getReconfirmContent() {
		return reconfirmContent;
	}

	public String getScoreCount() {
		return scoreCount;
	}

	public int getShoppingCartCount() {
		return shoppingCartCount;
	}

	/**
	 * 商品规格是颜色信息
	 */
	public ArrayList<Map<String, Object>> getSkuColorList() {
		// Returns a one-element list whose single map has the six keys color, colorImg, promotion,
		// wareId, waretitle and wname, each mapped to an empty string; a new list is built on
		// every call.
		ArrayList<Map<String, Object>> datalist = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("color", "");
		map.put("colorImg", "");
		map.put("promotion", "");
		map.put("wareId", "");
		map.put("waretitle", "");
		map.put("wname", "");
		datalist.add(map);
		return datalist;
	}

	public List<String> getSoldProvince() {
		return soldProvince;
	}

	public String getSpecification() {
		return specification;
	}

	public ArrayList<String> getStock_area() {
		return stock_area;
	}

	/**
	 * 获取用户自己的品牌所拥有的积分
	 */
	public String getUserBrandValue(Context context) {
		// Stays "0" when the brand number is outside 0 to 2, so an unknown brand reads as zero
		// points rather than null.
		String brandValue = "0";

		// Only a call made while userBrand is null consults GlobalUtil; the value is then kept in
		// the field, so later calls keep using that brand even if the user's brand changes.
		if (userBrand == null) {
			GlobalUtil gu = GlobalUtil.getInstance(context);
			userBrand = gu.user.getWareBrand();
		}

		// Integer.valueOf throws NumberFormatException if userBrand is null or not a decimal
		// integer. Example: userBrand "1" returns EIntegral, "2" returns MIntegral, and "5" falls
		// to default and returns "0"; a chosen integral that was never set comes back as null.
		switch (Integer.valueOf(userBrand)) {
		case 0:
			brandValue = GIntegral;
			break;
		case 1:
			brandValue = EIntegral;
			break;
		case 2:
			brandValue = MIntegral;
			break;
		default:
			break;
		}

		return brandValue;
	}

	public String getWareGradeScore() {
		return wareGradeScore;
	}

	public String getWareStorageType() {
		return wareStorageType;
	}

	public String getWareSupportBrand() {
		return wareSupportBrand;
	}

	public String getYdPrice() {
		return ydPrice;
	}

	public String getiSpackagePostal() {
		return iSpackagePostal;
	}

	public boolean isCanAddSC() {
		return canAddSC;
	}

	public boolean isCanCollect() {
		return canCollect;
	}

	public boolean isCanMobileExchange() {
		return canMobileExchange;
	}

	public boolean isClientChannel() {
		return isClientChannel;
	}

	public boolean isExistDesc() {
		return existDesc;
	}

	public boolean isHasVipIntegral() {
		return hasVipIntegral;
	}

	public boolean isHas_promotional() {
		return has_promotional;
	}

	public boolean isShowDeContent() {
		return showDeContent;
	}

	public boolean isShowQuantity() {
		return isShowQuantity;
	}

	public void setCanAddSC(boolean canAddSC) {
		this.canAddSC = canAddSC;

	}

	public void setCanCollect(boolean canCollect) {
		this.canCollect = canCollect;
	}

	public void setCanMobileExchange(boolean canMobileExchange) {
		this.canMobileExchange = canMobileExchange;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setClientChannel(boolean isClientChannel) {
		this.isClientChannel = isClientChannel;
	}

	public void setCollectDate(String collectDate) {
		this.collectDate = collectDate;
	}

	public void setComment(ArrayList<Map<String, Object>> comment) {
		this.comment = comment;
	}

	public void setConsultation(ArrayList<Map<String, Object>> consultation) {
		this.consultation = consultation;
	}

	public void setConsultationCount(String consultationCount) {
		this.consultationCount = consultationCount;
	}

	public void setDeliverAreaCode(String deliverAreaCode) {
		this.deliverAreaCode = deliverAreaCode;
	}

	public void setDeliverCityCode(String deliverCityCode) {
		this.deliverCityCode = deliverCityCode;
	}

	public void setDeliverContent(String deliverContent) {
		this.deliverContent = deliverContent;
	}

	public void setDeliverFee(String deliverFee) {
		this.deliverFee = deliverFee;
	}

	public void setDeliverProviceCode(String deliverProviceCode) {
		this.deliverProviceCode = deliverProviceCode;
	}

	public void setDeliverProviceName(String deliverProviceName) {
		this.deliverProviceName = deliverProviceName;
	}

	public void setDeliverType(String deliverType) {
		this.deliverType = deliverType;
	}

	public void setDirectExchangeInfo(String directExchangeInfo) {
		this.directExchangeInfo = directExchangeInfo;
	}

	/**
	 * The parameter is lowercase while the field starts with an uppercase E, so the bare name
	 * assigns the field; setGIntegral and setMIntegral follow the same pattern.
	 */
	public void setEIntegral(String eIntegral) {
		EIntegral = eIntegral;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public void setExistDesc(boolean existDesc) {
		this.existDesc = existDesc;
	}

	public void setGDiamondValue(String gDiamondValue) {
		this.gDiamondValue = gDiamondValue;
	}

	public void setGGoldenValue(String gGoldenValue) {
		this.gGoldenValue = gGoldenValue;
	}

	public void setGIntegral(String gIntegral) {
		GIntegral = gIntegral;
	}

	public void setGSilverValue(String gSilverValue) {
		this.gSilverValue = gSilverValue;
	}

	public void setHasVipIntegral(boolean hasVipIntegral) {
		this.hasVipIntegral = hasVipIntegral;
	}

	public void setHas_promotional(boolean has_promotional) {
		this.has_promotional = has_promotional;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list also
	 * change this model.
	 */
	public void setInStockProvince(List<String> inStockProvince) {
		this.inStockProvince = inStockProvince;
	}

	public void setIntroc_short(String introc_short) {
		this.introc_short = introc_short;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIsViewSMSExchange(boolean isViewSMSExchange) {
		this.isViewSMSExchange = isViewSMSExchange;
	}

	public void setLimitProvince(List<String> limitProvince) {
		this.limitProvince = limitProvince;
	}

	public void setMIntegral(String mIntegral) {
		MIntegral = mIntegral;
	}

	public void setMainImageIndex(int mainImageIndex) {
		this.mainImageIndex = mainImageIndex;
	}

	public void setOut_product_pic(String out_product_pic) {
		this.out_product_pic = out_product_pic;

	}

	public void setOut_product_url(String out_product_url) {
		this.out_product_url = out_product_url;
	}

	public void setOut_pic_list(ArrayList<String> out_pic_list) {
		this.out_pic_list = out_pic_list;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPersons(String persons) {
		this.persons = persons;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setProduct_state_s(String product_state_s) {
		this.product_state_s = product_state_s;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setReconfirmContent(String reconfirmContent) {
		this.reconfirmContent = reconfirmContent;
	}

	public void setScoreCount(String scoreCount) {
		this.scoreCount = scoreCount;
	}

	public void setShoppingCartCount(int shoppingCartCount) {
		this.shoppingCartCount = shoppingCartCount;
	}

	public void setShowDeContent(boolean showDeContent) {
		this.showDeContent = showDeContent;
	}

	/**
	 * Setter names drop the is prefix of their fields, so the field isShowQuantity pairs with
	 * isShowQuantity() and setShowQuantity.
	 */
	public void setShowQuantity(boolean isShowQuantity) {
		this.isShowQuantity = isShowQuantity;
	}

	public void setSoldProvince(List<String> soldProvince) {
		this.soldProvince = soldProvince;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public void setStock_area(ArrayList<String> stock_area) {
		this.stock_area = stock_area;
	}

	public void setWareGradeScore(String wareGradeScore) {
		this.wareGradeScore = wareGradeScore;
	}

	public void setWareStorageType(String wareStorageType) {
		this.wareStorageType = wareStorageType;
	}

	public void setWareSupportBrand(String wareSupportBrand) {
		this.wareSupportBrand = wareSupportBrand;
	}

	public void setYdPrice(String ydPrice) {
		this.ydPrice = ydPrice;
	}

	public void setiSpackagePostal(String iSpackagePostal) {
		this.iSpackagePostal = iSpackagePostal;
	}

}
