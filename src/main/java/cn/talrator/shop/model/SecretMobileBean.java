/*
 * Extends BaseBean with one re_result field, whose nested ReResultBean carries a single
 * secret_mobile string. Both underscore names are the keys a field-name mapper reads.
 */
package cn.talrator.shop.model;

public class SecretMobileBean extends BaseBean{
    private ReResultBean re_result;

    public ReResultBean getRe_result() {
        return re_result;
    }

    public void setRe_result(ReResultBean re_result) {
        this.re_result = re_result;
    }

    public static class ReResultBean {
        private String secret_mobile;

        public String getSecret_mobile() {
            return secret_mobile;
        }

        public void setSecret_mobile(String secret_mobile) {
            this.secret_mobile = secret_mobile;
        }
    }
}
