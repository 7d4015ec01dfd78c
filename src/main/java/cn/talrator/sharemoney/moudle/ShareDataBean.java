/*
 * Holds a share's name and image string; it has getters only.
 */
package cn.talrator.sharemoney.moudle;

/**
 * 一键分享的数据：标题和封面图
 */
public class ShareDataBean {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
