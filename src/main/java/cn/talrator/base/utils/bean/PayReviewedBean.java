/*
 * Carries one record of company, legal-person and contract fields plus a nested link, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The nested LinksBean and SelfBean follow the same pattern, so one parcel holds the
 * whole tree. Any field that is added or moved must change in both places at the same position.
 */
package cn.talrator.base.utils.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayReviewedBean implements Parcelable {

    /**
     * Eighteen flat fields come before _links. Ints default to 0 and strings to null when not set,
     * and both survive a parcel round trip.
     */
    private String id;
    private int status;
    private int version;
    private String createTime;
    private String updateTime;
    private String info;
    private String shopId;
    private int step;
    private int type;
    private String companyName;
    private String uniCredit;
    private String legalName;
    private String legalIds;
    private String legalPhone;
    private int authType;
    private String organizationCode;
    private String taxRegister;
    private String contractNo;
    private LinksBean _links;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUniCredit() {
        return uniCredit;
    }

    public void setUniCredit(String uniCredit) {
        this.uniCredit = uniCredit;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIds() {
        return legalIds;
    }

    public void setLegalIds(String legalIds) {
        this.legalIds = legalIds;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getTaxRegister() {
        return taxRegister;
    }

    public void setTaxRegister(String taxRegister) {
        this.taxRegister = taxRegister;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public LinksBean get_links() {
        return _links;
    }

    public void set_links(LinksBean _links) {
        this._links = _links;
    }

    /**
     * Wraps the self link so the link tree parcels as nested objects; a null self is written and
     * read back as null.
     */
    public static class LinksBean implements Parcelable {

        private SelfBean self;

        public SelfBean getSelf() {
            return self;
        }

        public void setSelf(SelfBean self) {
            this.self = self;
        }

        /**
         * Holds a single href string, and its parcel form is just that string.
         */
        public static class SelfBean implements Parcelable {

            private String href;

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.href);
            }

            public SelfBean() {
            }

            protected SelfBean(Parcel in) {
                this.href = in.readString();
            }

            /**
             * Parcelable needs this static CREATOR; readParcelable looks it up by reflection when
             * rebuilding a LinksBean's self.
             */
            public static final Creator<SelfBean> CREATOR = new Creator<SelfBean>() {
                @Override
                public SelfBean createFromParcel(Parcel source) {
                    return new SelfBean(source);
                }

                @Override
                public SelfBean[] newArray(int size) {
                    return new SelfBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Passes flags through to the nested object; writeParcelable also records the class
            // name that readParcelable later uses to find SelfBean's CREATOR.
            dest.writeParcelable(this.self, flags);
        }

        public LinksBean() {
        }

        protected LinksBean(Parcel in) {
            // SelfBean's class loader is supplied so the class name written above resolves to
            // SelfBean.
            this.self = in.readParcelable(SelfBean.class.getClassLoader());
        }

        public static final Creator<LinksBean> CREATOR = new Creator<LinksBean>() {
            @Override
            public LinksBean createFromParcel(Parcel source) {
                return new LinksBean(source);
            }

            @Override
            public LinksBean[] newArray(int size) {
                return new LinksBean[size];
            }
        };
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, which is the only thing this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the constructor below reads in exactly this sequence.
        // For example, status is the first int after id, so swapping two writes shifts every later
        // read and garbles the copy.
        dest.writeString(this.id);
        dest.writeInt(this.status);
        dest.writeInt(this.version);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.info);
        dest.writeString(this.shopId);
        dest.writeInt(this.step);
        dest.writeInt(this.type);
        dest.writeString(this.companyName);
        dest.writeString(this.uniCredit);
        dest.writeString(this.legalName);
        dest.writeString(this.legalIds);
        dest.writeString(this.legalPhone);
        dest.writeInt(this.authType);
        dest.writeString(this.organizationCode);
        dest.writeString(this.taxRegister);
        dest.writeString(this.contractNo);
        // Written last, so it must also be read last.
        dest.writeParcelable(this._links, flags);
    }

    /**
     * No-argument constructor for building an empty record and filling it through setters.
     */
    public PayReviewedBean() {
    }

    /**
     * Used only through CREATOR. It reads each value in writeToParcel order with no checks, so a
     * parcel written in a different field order is misread.
     */
    protected PayReviewedBean(Parcel in) {
        this.id = in.readString();
        this.status = in.readInt();
        this.version = in.readInt();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.info = in.readString();
        this.shopId = in.readString();
        this.step = in.readInt();
        this.type = in.readInt();
        this.companyName = in.readString();
        this.uniCredit = in.readString();
        this.legalName = in.readString();
        this.legalIds = in.readString();
        this.legalPhone = in.readString();
        this.authType = in.readInt();
        this.organizationCode = in.readString();
        this.taxRegister = in.readString();
        this.contractNo = in.readString();
        // LinksBean's loader lets readParcelable resolve the class name written with _links; a
        // null _links comes back null.
        this._links = in.readParcelable(LinksBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances; newArray only sizes an
     * array and fills none of its slots.
     */
    public static final Parcelable.Creator<PayReviewedBean> CREATOR = new Parcelable.Creator<PayReviewedBean>() {
        @Override
        public PayReviewedBean createFromParcel(Parcel source) {
            return new PayReviewedBean(source);
        }

        @Override
        public PayReviewedBean[] newArray(int size) {
            return new PayReviewedBean[size];
        }
    };
}
