/*
 * Makes an OkHttp Cookie storable with Java serialization by writing its fields by hand and
 * building a new Cookie from them when read back. Before serialization getCookie returns the
 * wrapped cookie. After deserialization the final field is null, and the rebuilt clientCookie is
 * returned instead.
 */
package cn.talrator.merchant.library.network.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Cookie持久化
 */
public class SerializableHttpCookie implements Serializable {
    /**
     * Changing this value makes previously stored cookie bytes fail to deserialize.
     */
    private static final long serialVersionUID = 6374381323722046732L;

    private transient final Cookie cookie;
    private transient Cookie clientCookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The field order here is the stream format: readObject must read the same nine values, in
        // the same order and types.
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent is read so the stream stays aligned, but it is not passed to the builder.
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);

        // hostOnlyDomain restores a cookie that matches only its exact host, while domain lets it
        // match subdomains as well.
        if(hostOnly) builder= builder.hostOnlyDomain(domain); else builder=builder.domain(domain);
        builder=builder.path(path);
        if(secure) builder=builder.secure();
        if(httpOnly) builder=builder.httpOnly();
        this.clientCookie=builder.build();
    }
}
