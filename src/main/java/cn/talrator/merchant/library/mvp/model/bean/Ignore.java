package cn.talrator.merchant.library.mvp.model.bean;

/**
 * Stands for a result the caller does not read (BaseEntity&lt;Ignore&gt;). RepositoryManager's Gson
 * skips this type, so whatever the server puts there is not parsed.
 */
public class Ignore {
}
