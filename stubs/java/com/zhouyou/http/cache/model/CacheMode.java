// Stand-in for com.zhouyou.http.cache.model.CacheMode of RxEasyHttp (served by no registry here).
package com.zhouyou.http.cache.model;

/** How answers are cached. */
public enum CacheMode {
    /** Ask the network first; when that fails, answer the last good body kept under the cacheKey. */
    FIRSTREMOTE,
    /** Ask the network only; a failure goes to onError. */
    NO_CACHE
}
