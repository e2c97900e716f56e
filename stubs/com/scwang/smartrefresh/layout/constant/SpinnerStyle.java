// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), a library no registry serves:
// written from the project's callers. How a header or footer moves while the content is pulled: Translate moves it
// with the content, FixedBehind leaves it in place under the content.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's enum has more styles than these.
 */
public enum SpinnerStyle {
    Translate,
    FixedBehind
}
