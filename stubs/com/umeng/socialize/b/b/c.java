// Stand-in for Umeng Share (com.umeng.socialize), a share service that no registry serves and that
// is not rebuilt: written from the project's callers. One of the share SDK's own (obfuscated) classes: d holds the SDK's cache
// directory, which the project's copy of com.umeng.socialize.b.b.a sets and reads.
package com.umeng.socialize.b.b;

public class c {
    public static String d;
}
