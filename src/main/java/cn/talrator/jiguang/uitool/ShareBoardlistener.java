package cn.talrator.jiguang.uitool;

/**
 * Told which platform was picked on the {@link ShareBoard}, with its share platform name.
 */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, String platform);
}
