/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.velrono.data.server.cspro;

public interface ICSProContentProxy {
}
