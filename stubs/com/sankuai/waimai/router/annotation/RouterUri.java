// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. Marks an Activity with the router paths that open it; the route tables that the
// annotation processor made from these marks are the first commit's UriAnnotationInit_* classes.
package com.sankuai.waimai.router.annotation;

import com.sankuai.waimai.router.core.UriInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterUri {
    String scheme() default "";

    String host() default "";

    String[] path();

    boolean exported() default false;

    Class<? extends UriInterceptor>[] interceptors() default {};
}
