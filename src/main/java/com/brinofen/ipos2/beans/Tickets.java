/*
 * Carries one ticket's id, name, integer amount, expiry date text and merchant id, and derives
 * from the date how many days remain. It can be passed as a Parcelable or Java-serialized. The
 * parcel holds five values and rebuilds lastDays through setLasttime when read, so the day count
 * is recomputed against the current time at reading.
 */
package com.brinofen.ipos2.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinofen.ipos2.util.Global;

import java.io.Serializable;

public class Tickets implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<Tickets> CREATOR = new Parcelable.Creator<Tickets>() {
		public Tickets createFromParcel(Parcel source) {
			Tickets p = new Tickets();
			p.id = source.readString();
			p.name = source.readString();
			p.money = source.readInt();
			// Uses the setter so that lastDays is computed. These reads must stay in the same
			// order as the writes in writeToParcel.
			p.setLasttime(source.readString());
			p.setsHMercId(source.readString());
			return p;
		}

		public Tickets[] newArray(int size) {
			return new Tickets[size];
		}
	};

	String id;

	String name;

	int money;

	private String lasttime;

	private int lastDays;

	private String sHMercId;


	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeInt(money);
		dest.writeString(lasttime);
		dest.writeString(sHMercId);
	}

	public String getLasttime() {
		return lasttime;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
		try {
			/*
			 * 计算 距今日期
			 */
			java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyyMMdd");
			java.util.Date ticketsDate = formatter.parse(lasttime);
			java.util.Date curDate = new java.util.Date();
			// Counts whole days from now to midnight of the parsed date, truncated toward zero. At
			// 10:00 the day before the date, 14 hours gives 0; at 10:00 two days before, 38 hours
			// gives 1. If parsing fails, including for null, lastDays keeps its old value even
			// though lasttime has already been replaced.
			lastDays = (int) ((ticketsDate.getTime() - curDate.getTime()) / (3600 * 24 * 1000));
		} catch (Exception e) {
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(String money) {
		// A null or non-integer string leaves money unchanged; a parse failure is only logged.
		if (money != null) {
			try {
				this.money = Integer.parseInt(money);
			} catch (Exception e) {
				Global.error("Tickets.setMoney() cause Exception ", e);
			}
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getLastDays() {
		return lastDays;
	}

	@Override
	public String toString() {
		return "Tickets [id=" + id + ", lastDays=" + lastDays + ", lasttime="
				+ lasttime + ", money=" + money + ", name=" + name
				+ ", sHMercId=" + sHMercId + "]";
	}

	public String getsHMercId() {
		return sHMercId;
	}

	public void setsHMercId(String sHMercId) {
		this.sHMercId = sHMercId;
	}


}
