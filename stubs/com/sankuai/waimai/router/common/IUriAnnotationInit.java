// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. Implemented by the generated route tables (UriAnnotationInit_*), which the
// UriAnnotationHandler loads through the ServiceLoader.
package com.sankuai.waimai.router.common;

public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
