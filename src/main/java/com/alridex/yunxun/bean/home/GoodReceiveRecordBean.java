/*
 * Declares a class with no fields or methods, so its instances carry no state.
 */
package com.alridex.yunxun.bean.home;

public class GoodReceiveRecordBean {
}
