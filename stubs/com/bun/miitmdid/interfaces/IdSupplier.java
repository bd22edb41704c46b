/* Stand-in for the MSA OAID SDK's identifiers (see MdidSdkHelper). */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
