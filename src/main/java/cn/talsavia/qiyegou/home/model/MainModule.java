package cn.talsavia.qiyegou.home.model;

/**
 * An entrance of the mall home's category block: the same record as a home category.
 */
public class MainModule extends CategoryContent {
}
