/*
 * An employee's id and name, held as public fields without accessors.
 */
package cn.talrator.login.model;

//员工信息
public class EmployeesBean {
    public String id;
    public String name;
}
