/*
 * Keeps a single cached DNS JSON string in the Dns table: saveJson replaces whatever is there, and
 * getJson and hasDns read it back.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Dns;
import com.lorlanex.android.tiku.storage.dao.DnsDao;

import java.util.List;

public  class DnsStorage  extends BaseStorage{
    private static DnsStorage  instance;
    private DnsDao dnsDao;
    public static DnsStorage getInstance() {
        if (instance == null) {
            instance = new DnsStorage();
        }
        return instance;
    }
    private DnsStorage() {
        dnsDao  = TikuApp.getDbProxy().getDnsDao();
    }

    /**
     * Returns the first row's JSON, or null when the table is empty.
     */
    public String getJson() {
        List<Dns> list = dnsDao.queryBuilder().list();
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0).getJson();
    }
    public boolean hasDns() {
        List<Dns> list = dnsDao.queryBuilder().list();
        return list != null && list.size() != 0;
    }
    public void saveJson(String json) {
        Dns dns = new Dns();
        dns.setJson(json);

        // Clearing first keeps the table at one row, so the first row that getJson reads is the
        // latest save.
        dnsDao.deleteAll();
        dnsDao.insert(dns);
    }
}
