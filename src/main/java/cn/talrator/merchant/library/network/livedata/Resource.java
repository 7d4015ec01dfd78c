package cn.talrator.merchant.library.network.livedata;

/**
 * Marks a LiveData result whose body is parsed as its type argument: LiveData&lt;Resource&lt;X&gt;&gt;
 * is read as X by LiveDataResponseBodyConverterFactory.
 */
public class Resource<T> {
}
