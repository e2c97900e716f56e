/*
 * Declares no methods; ServiceFactory looks up implementations by group name.
 */
package com.lorlanex.android.service;

public interface IConfigService {
}
