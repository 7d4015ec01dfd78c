package cn.talrator.base.utils.bean;

import java.io.Serializable;

/**
 * The answer to deleting an account: code 0 and result "SUCCESS" when it is gone.
 */
public class DeleteAccountResult implements Serializable {
    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

}
