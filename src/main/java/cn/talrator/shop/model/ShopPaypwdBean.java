/*
 * Extends BaseBean and adds a re_result object that carries a single pay_password string. The
 * getters and setters store and return references as given, so re_result stays null until it is
 * set.
 */
package cn.talrator.shop.model;

public class ShopPaypwdBean extends BaseBean {

    private ReResultBean re_result;

    public ReResultBean getRe_result() {
        return re_result;
    }

    public void setRe_result(ReResultBean re_result) {
        this.re_result = re_result;
    }

    public static class ReResultBean {

        private String pay_password;

        public String getPay_password() {
            return pay_password;
        }

        public void setPay_password(String pay_password) {
            this.pay_password = pay_password;
        }
    }
}
