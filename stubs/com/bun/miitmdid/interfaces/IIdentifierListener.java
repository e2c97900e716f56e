// Stand-in for the MSA/MIIT OAID SDK (com.bun.miitmdid), a device-id service that no registry
// serves and that is not rebuilt: written from the project's callers. Receives the ids once the SDK has them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
