/*
 * Holds one fixed base URL string as a compile-time constant.
 */
package cn.talrator.base.utils;

public class OtherUrlConfjg {

    public static final String STATISTICSBASEURL = "http://statistics.example/";

}
