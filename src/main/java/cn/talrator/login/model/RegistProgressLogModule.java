/*
 * One review-progress entry: step name, info text and the time it was added. Each is a string with
 * a getter and setter, and add_time stays text without being parsed.
 */
package cn.talrator.login.model;

//审核进度
public class RegistProgressLogModule {
    private String info;
    private String add_time;
    private String step_name;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getStep_name() {
        return step_name;
    }

    public void setStep_name(String step_name) {
        this.step_name = step_name;
    }
}
