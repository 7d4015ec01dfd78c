/*
 * Holds one list row of three Strings and an int, all set only through the constructor.
 */
package cn.talrator.login.model;

import java.io.Serializable;

public class RegistListInfo implements Serializable{
    public String title;
    public String content;
    public String count;
    public int img;

    public RegistListInfo(String title, String content, String count, int img) {
        this.title = title;
        this.content = content;
        this.count = count;
        this.img = img;
    }
}
