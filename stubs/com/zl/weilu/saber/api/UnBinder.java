// Stand-in for Saber (com.zl.weilu.saber), written from the app's callers.
package com.zl.weilu.saber.api;

/** Releases what a binder tied to its target. */
public interface UnBinder {
    void unbind();
}
