/*
 * Empty subclass of the AndroidX FileProvider; all behaviour is inherited.
 */
package com.ixlelor.base;

import androidx.core.content.FileProvider;

public class IxlelorFileProvider extends FileProvider {
}
