// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. Marks a service implementation; the registrations made from these marks are the
// first commit's ServiceInit_* classes.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterService {
    Class[] interfaces();

    String[] key() default {};

    boolean singleton() default false;
}
