/*
 * Wraps a list of ExpressInfo entries in the company_arr field.
 */
package cn.talrator.order.model;

import java.util.List;

public class ExpressCompany {

    public List<ExpressInfo> company_arr ;

}
