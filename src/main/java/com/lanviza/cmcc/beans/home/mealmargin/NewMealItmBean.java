/*
 * Models one plan as a name, an id and a list of resource groups, using nested static classes.
 * Each ResourcesInfo has a multi-terminal flag, a resource code and SecResourcesInfo entries. Each
 * SecResourcesInfo has a code, a name and one ResourcesLeftInfo with total, used, remaining, unit
 * and validity strings. Each field starts null, and the setters store references without copying.
 */
package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

public class NewMealItmBean implements Serializable {
	private String planName;

	private String planId;

	/**
	 * Inside this class, ResourcesInfo means the nested NewMealItmBean.ResourcesInfo. It shadows
	 * the top-level ResourcesInfo in the same package, which has no resource code.
	 */
	private List<ResourcesInfo> resourcesInfo;

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setResourcesInfo(
			List<ResourcesInfo> resourcesInfo) {
		this.resourcesInfo = resourcesInfo;
	}

	public String getPlanName() {
		return planName;
	}

	public String getPlanId() {
		return planId;
	}

	public List<ResourcesInfo> getResourcesInfo() {
		return resourcesInfo;
	}

	/**
	 * The class is static, so it can be created without a NewMealItmBean instance. Code outside
	 * this file must name it NewMealItmBean.ResourcesInfo to avoid picking the top-level class.
	 */
	public static class ResourcesInfo implements Serializable {
		private String isMultiTerm;

		private String resourceCode;

		/**
		 * This refers to the nested SecResourcesInfo below, not the package-level
		 * SecResourcesInfo. Only the nested class carries secResourcesCode.
		 */
		private List<SecResourcesInfo> secResourcesInfo;

		public void setIsMultiTerm(String isMultiTerm) {
			this.isMultiTerm = isMultiTerm;
		}

		public void setResourceCode(String resourceCode) {
			this.resourceCode = resourceCode;
		}

		public void setSecResourcesInfo(
				List<SecResourcesInfo> secResourcesInfo) {
			this.secResourcesInfo = secResourcesInfo;
		}

		public String getIsMultiTerm() {
			return isMultiTerm;
		}

		public String getResourceCode() {
			return resourceCode;
		}

		public List<SecResourcesInfo> getSecResourcesInfo() {
			return secResourcesInfo;
		}

		public static class SecResourcesInfo implements Serializable {
			private String secResourcesCode;

			private String secResourcesName;

			/**
			 * This is the nested ResourcesLeftInfo, not the top-level class of the same name.
			 */
			private ResourcesLeftInfo resourcesLeftInfo;

			public String getSecResourcesCode() {
				return secResourcesCode;
			}

			public void setSecResourcesCode(String secResourcesCode) {
				this.secResourcesCode = secResourcesCode;
			}

			public void setSecResourcesName(String secResourcesName) {
				this.secResourcesName = secResourcesName;
			}

			public void setResourcesLeftInfo(
					ResourcesLeftInfo resourcesLeftInfo) {
				this.resourcesLeftInfo = resourcesLeftInfo;
			}

			public String getSecResourcesName() {
				return secResourcesName;
			}

			public ResourcesLeftInfo getResourcesLeftInfo() {
				return resourcesLeftInfo;
			}

			/**
			 * Amounts, unit and validity date are kept as raw strings, and nothing here parses or
			 * checks them.
			 */
			public static class ResourcesLeftInfo implements Serializable {
				private String totalRes;

				private String usedRes;

				private String remainRes;

				private String unit;

				private String yalidDate;

				public void setTotalRes(String totalRes) {
					this.totalRes = totalRes;
				}

				public void setUsedRes(String usedRes) {
					this.usedRes = usedRes;
				}

				public void setRemainRes(String remainRes) {
					this.remainRes = remainRes;
				}

				public void setUnit(String unit) {
					this.unit = unit;
				}

				public void setYalidDate(String yalidDate) {
					this.yalidDate = yalidDate;
				}

				public String getTotalRes() {
					return totalRes;
				}

				public String getUsedRes() {
					return usedRes;
				}

				public String getRemainRes() {
					return remainRes;
				}

				public String getUnit() {
					return unit;
				}

				public String getYalidDate() {
					return yalidDate;
				}

			}

		}

	}

}
