/*
 * Holds one review step: its number, its review status and the message shown while it is
 * unreviewed.
 */
package cn.talrator.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//审核步骤
public class AuditStepModule implements Serializable {

    /**
     * The serialized names equal the field names, so a field can be renamed in Java without
     * changing the JSON key it maps to.
     */
    @SerializedName("step")
    public int step; //  step  步骤 审核步骤

    @SerializedName("status")
    public int status; //  status  -1审核未通过，0未审核，1审核通过, 2待审核

    @SerializedName("info")
    public String info; //  info 未审核时显示信息

    /**
     * Quotes info in the output, so a null or empty message is easy to tell apart in logs.
     */
    @Override public String toString() {
        return "AuditStepModule{" +
                "step=" + step +
                ", status=" + status +
                ", info='" + info + '\'' +
                '}';
    }
}
