/*
 * Keeps an ordered list of address strings without duplicates; add and addAll skip any string
 * already present, so insertion order decides which entry comes first.
 */
package com.lorlanex.android.highavailable.dns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Addresses {
    private List<String> addresses = new ArrayList<>();

    public synchronized void add(String address) {
        if (!addresses.contains(address)) {
            addresses.add(address);
        }
    }

    public boolean contains(String address) {
        return addresses.contains(address);
    }

    public synchronized void remove(String address) {
        addresses.remove(address);
    }

    /**
     * Each incoming string is checked against the list built so far, so a value repeated in the
     * argument is also added only once.
     */
    public synchronized void addAll(Collection<? extends String> addresses) {
        for (String address : addresses) {
            if (!this.addresses.contains(address)) {
                this.addresses.add(address);
            }
        }
    }

    public List<String> getAddresses() {
        return addresses;
    }
}
