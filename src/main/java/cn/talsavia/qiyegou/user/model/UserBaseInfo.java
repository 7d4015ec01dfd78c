package cn.talsavia.qiyegou.user.model;

/**
 * The signed-in mall user (uuc/users), as the mall's shared model holds it.
 */
public class UserBaseInfo extends cn.talrator.qiyegou.utils.model.UserBaseInfo {
}
