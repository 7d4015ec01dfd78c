package cn.talrator.shop.model;

/**
 * One entry of the user centre's tool grid: what it does (type), its label and its icon (a drawable id).
 */
public class ToolTabBean {

    private int type;
    private String name;
    private int icon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
