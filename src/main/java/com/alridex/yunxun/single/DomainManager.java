/*
 * Holds one process-wide current domain string in a lazily created single instance. The domain
 * stays null until setCurrentDomain is first called.
 */
package com.alridex.yunxun.single;

public class DomainManager {
    private static DomainManager instance;
    private String currentDomain;

    private DomainManager() {
    }

    public static DomainManager getInstance() {
        if (instance == null) {
            instance = new DomainManager();
        }
        return instance;
    }

    public void setCurrentDomain(String domain) {
        currentDomain = domain;
    }

    public String getCurrentDomain() {
        return currentDomain;
    }
}
