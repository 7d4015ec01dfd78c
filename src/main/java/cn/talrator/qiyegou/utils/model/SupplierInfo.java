/*
 * Carries supplier details between Android components through Parcelable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order with the same types, because
 * Parcel reads are positional. CREATOR is the static entry Android uses to rebuild single
 * instances and arrays.
 */
package cn.talrator.qiyegou.utils.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SupplierInfo implements Parcelable {
	public String id;
	public String name;
	public String logo;
	public String start_price;
	public String send_price;
	public int send_type;
	public String contact_tel;
	public String address;
	public String description;
	public int sale_nums;

	public int is_record;
	/**
	 * Business status: 1 open, 2 scheduled, 3 fully closed, 4 custom pause.
	 */
	public int business_status;//营业状态，1-营业中，2-定时，3-全部休息，4-自定义暂停营业
	public String payment_type;

	public int send_price_type;//配送价计算方式，1-固定金额，2-根据配送方式
	public String send_rule;//配送方式计算规则

	public String send_info;

	public static final Creator<SupplierInfo> CREATOR = new Creator<SupplierInfo>() {
		@Override
		public SupplierInfo createFromParcel(Parcel in) {
			return new SupplierInfo(in);
		}

		@Override
		public SupplierInfo[] newArray(int size) {
			return new SupplierInfo[size];
		}
	};

	@Override
	public int describeContents() {
		// 0 says the parcel contents hold no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must mirror the read sequence in the Parcel constructor field for field. Any new field
		// needs to go in at the same position in both, or every later read gets the wrong value.
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.logo);
		dest.writeString(this.start_price);
		dest.writeString(this.send_price);
		dest.writeInt(this.send_type);
		dest.writeString(this.contact_tel);
		dest.writeString(this.address);
		dest.writeString(this.description);
		dest.writeInt(this.sale_nums);
		dest.writeInt(this.is_record);
		dest.writeInt(this.business_status);
		dest.writeString(this.payment_type);
		dest.writeInt(this.send_price_type);
		dest.writeString(this.send_rule);
		dest.writeString(this.send_info);

	}

	/**
	 * Leaves every string null and every int 0, for building instances field by field.
	 */
	public SupplierInfo() {
	}

	/**
	 * Reads in exactly the order writeToParcel wrote, so a String read where an int was written
	 * would misalign every field after it.
	 */
	protected SupplierInfo(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.logo = in.readString();
		this.start_price = in.readString();
		this.send_price = in.readString();
		this.send_type = in.readInt();
		this.contact_tel = in.readString();
		this.address = in.readString();
		this.description = in.readString();
		this.sale_nums = in.readInt();
		this.is_record = in.readInt();
		this.business_status = in.readInt();
		this.payment_type = in.readString();
		this.send_price_type = in.readInt();
		this.send_rule = in.readString();
		this.send_info = in.readString();
	}
}
