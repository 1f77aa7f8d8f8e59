// Stand-in for com.zhouyou.http.cache.converter.GsonDiskConverter of RxEasyHttp (served by no
// registry here): only passed to EasyHttp.setCacheDiskConverter; the stand-in's cache keeps text in memory.
package com.zhouyou.http.cache.converter;

/** The converter a disk cache would use; the in-memory cache needs none. */
public class GsonDiskConverter {
}
