/*
 * Carries no data; only its type marks the event when it is sent.
 */
package com.alridex.yunxun.eventbean;

public class DailyreportCplEvent {
}
