// Stand-in for the MSA/MIIT OAID SDK (com.bun.miitmdid), a device-id service that no registry
// serves and that is not rebuilt: written from the project's callers. The device's advertising ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
